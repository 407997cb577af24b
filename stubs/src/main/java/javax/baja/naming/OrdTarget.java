/* Stand-in for the Niagara framework (javax.baja.naming.OrdTarget), written from this project's callers. */
package javax.baja.naming;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Slot;

/** The result of resolving an ord: an object, or a slot of a component. */
public class OrdTarget
{
  public OrdTarget(OrdTarget base, BObject object)
  {
    this.base = base;
    this.object = object;
  }

  /** A target naming a slot (e.g. an action) of the component. */
  public OrdTarget(OrdTarget base, BComponent component, Slot slot)
  {
    this.base = base;
    this.object = component;
    this.slot = slot;
  }

  /** The object resolved; for a slot target, the slot's value if it is a property, else the component. */
  public BObject get()
  {
    if (slot != null && slot.isProperty()) return ((BComponent)object).get(slot.asProperty());
    return object;
  }

  /** The component resolved, or the component holding the resolved slot, or null. */
  public BComponent getComponent()
  {
    if (object instanceof BComponent) return (BComponent)object;
    return base == null ? null : base.getComponent();
  }

  public Slot getSlotInComponent() { return slot; }

  private final OrdTarget base;
  private final BObject object;
  private Slot slot;
}
