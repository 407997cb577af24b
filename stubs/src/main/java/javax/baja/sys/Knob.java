/* Stand-in for the Niagara framework (javax.baja.sys.Knob), written from this project's callers. */
package javax.baja.sys;

/** An active link seen from its source component. */
public class Knob
{
  private final BLink link;

  Knob(BLink link) { this.link = link; }

  public BLink getLink() { return link; }
  public BComponent getSourceComponent() { return link.getSourceComponent(); }
  public BComponent getTargetComponent() { return link.getTargetComponent(); }
  public String getSourceSlotName() { return link.getSourceSlotName(); }
  public String getTargetSlotName() { return link.getTargetSlotName(); }
  public Slot getSourceSlot() { return link.getSourceSlot(); }
  public Slot getTargetSlot() { return link.getTargetSlot(); }
}
