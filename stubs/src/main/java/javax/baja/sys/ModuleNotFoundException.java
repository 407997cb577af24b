/* Stand-in for the Niagara framework (javax.baja.sys.ModuleNotFoundException), written from this project's callers. */
package javax.baja.sys;

public class ModuleNotFoundException extends BajaRuntimeException
{
  public ModuleNotFoundException() { super(); }
  public ModuleNotFoundException(String msg) { super(msg); }
  public ModuleNotFoundException(Throwable cause) { super(cause); }
  public ModuleNotFoundException(String msg, Throwable cause) { super(msg, cause); }
}
