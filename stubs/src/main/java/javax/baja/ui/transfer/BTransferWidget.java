/* Stand-in for the Niagara framework (javax.baja.ui.transfer.BTransferWidget), written from this project's callers. */
package javax.baja.ui.transfer;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.event.BMouseEvent;

/** A widget taking part in drag and drop; without a window system a drag only records its envelope. */
public class BTransferWidget extends BWidget
{
  public BTransferWidget() { }

  /** Starts a drag of the envelope (kept as {@link #getDragEnvelope}). */
  public void startDrag(BMouseEvent event, TransferEnvelope envelope, SimpleDragRenderer renderer) { drag = envelope; }

  public TransferEnvelope getDragEnvelope() { return drag; }

  public int dragOver(TransferContext cx) { return 0; }
  public CommandArtifact drop(TransferContext cx) throws Exception { return null; }
  public TransferEnvelope getTransferData() throws Exception { return null; }
  public CommandArtifact insertTransferData(TransferContext cx) throws Exception { return null; }
  public CommandArtifact removeTransferData(TransferContext cx) throws Exception { return null; }

  private TransferEnvelope drag;

  public static final Type TYPE = Sys.loadType(BTransferWidget.class);
  public Type getType() { return TYPE; }
}
