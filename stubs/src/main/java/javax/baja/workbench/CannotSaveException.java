/* Stand-in for the Niagara framework (javax.baja.workbench.CannotSaveException), written from this project's callers. */
package javax.baja.workbench;

/** Thrown when a view or editor cannot save now. */
public class CannotSaveException extends Exception
{
  public CannotSaveException() { }
  public CannotSaveException(String msg) { super(msg); }
  public CannotSaveException(String msg, Throwable cause) { super(msg, cause); }
}
