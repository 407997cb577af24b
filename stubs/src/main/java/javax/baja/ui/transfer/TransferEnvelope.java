/* Stand-in for the Niagara framework (javax.baja.ui.transfer.TransferEnvelope), written from this project's callers. */
package javax.baja.ui.transfer;

/** The data of a drag or clipboard transfer. */
public class TransferEnvelope
{
  public static TransferEnvelope make(Object data) { return new TransferEnvelope(data); }

  private TransferEnvelope(Object data) { this.data = data; }

  public Object getData() { return data; }

  private final Object data;
}
