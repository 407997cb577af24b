/* Stand-in for the Niagara framework (javax.baja.ui.transfer.TransferContext), written from this project's callers. */
package javax.baja.ui.transfer;

import javax.baja.ui.BWidget;

/** Where a transfer happens: the target widget and the envelope. */
public class TransferContext
{
  public TransferContext(BWidget widget, TransferEnvelope envelope) { this.widget = widget; this.envelope = envelope; }

  public BWidget getWidget() { return widget; }

  private final BWidget widget;
  private final TransferEnvelope envelope;
}
