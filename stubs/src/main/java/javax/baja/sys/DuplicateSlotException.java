/* Stand-in for the Niagara framework (javax.baja.sys.DuplicateSlotException), written from this project's callers. */
package javax.baja.sys;

public class DuplicateSlotException extends BajaRuntimeException
{
  public DuplicateSlotException() { super(); }
  public DuplicateSlotException(String msg) { super(msg); }
  public DuplicateSlotException(Throwable cause) { super(cause); }
  public DuplicateSlotException(String msg, Throwable cause) { super(msg, cause); }
}
