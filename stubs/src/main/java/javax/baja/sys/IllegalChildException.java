/* Stand-in for the Niagara framework (javax.baja.sys.IllegalChildException), written from this project's callers. */
package javax.baja.sys;

public class IllegalChildException extends BajaRuntimeException
{
  public IllegalChildException() { super(); }
  public IllegalChildException(String msg) { super(msg); }
  public IllegalChildException(Throwable cause) { super(cause); }
  public IllegalChildException(String msg, Throwable cause) { super(msg, cause); }
}
