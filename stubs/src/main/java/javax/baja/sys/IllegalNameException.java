/* Stand-in for the Niagara framework (javax.baja.sys.IllegalNameException), written from this project's callers. */
package javax.baja.sys;

public class IllegalNameException extends BajaRuntimeException
{
  public IllegalNameException() { super(); }
  public IllegalNameException(String msg) { super(msg); }
  public IllegalNameException(Throwable cause) { super(cause); }
  public IllegalNameException(String msg, Throwable cause) { super(msg, cause); }
}
