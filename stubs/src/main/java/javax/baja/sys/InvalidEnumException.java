/* Stand-in for the Niagara framework (javax.baja.sys.InvalidEnumException), written from this project's callers. */
package javax.baja.sys;

public class InvalidEnumException extends BajaRuntimeException
{
  public InvalidEnumException() { super(); }
  public InvalidEnumException(String msg) { super(msg); }
  public InvalidEnumException(Throwable cause) { super(cause); }
  public InvalidEnumException(String msg, Throwable cause) { super(msg, cause); }
}
