/* Stand-in for the Niagara framework (javax.baja.ui.transfer.SimpleDragRenderer), written from this project's callers. */
package javax.baja.ui.transfer;

/** Shows what is dragged (nothing is drawn). */
public class SimpleDragRenderer
{
  public SimpleDragRenderer(Object subject) { this.subject = subject; }

  private final Object subject;
}
