/* Stand-in for the Niagara framework (javax.baja.sys.NoSuchSlotException), written from this project's callers. */
package javax.baja.sys;

public class NoSuchSlotException extends BajaRuntimeException
{
  public NoSuchSlotException() { super(); }
  public NoSuchSlotException(String msg) { super(msg); }
  public NoSuchSlotException(Throwable cause) { super(cause); }
  public NoSuchSlotException(String msg, Throwable cause) { super(msg, cause); }
}
