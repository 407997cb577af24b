/* Stand-in for the Niagara framework (javax.baja.sys.ActionInvokeException), written from this project's callers. */
package javax.baja.sys;

public class ActionInvokeException extends BajaRuntimeException
{
  public ActionInvokeException() { super(); }
  public ActionInvokeException(String msg) { super(msg); }
  public ActionInvokeException(Throwable cause) { super(cause); }
  public ActionInvokeException(String msg, Throwable cause) { super(msg, cause); }
}
