/* Stand-in for the Niagara framework (javax.baja.sys.SlotCursor), written from this project's callers. */
package javax.baja.sys;

/** Walks the slots of a complex: next(), get(), slot(), property(), next(Class). */
public class SlotCursor
{
  private final BComplex owner;
  private final Slot[] slots;
  private int index = -1;

  SlotCursor(BComplex owner, Slot[] slots)
  {
    this.owner = owner;
    this.slots = slots;
  }

  public boolean next()
  {
    if (index < slots.length) index++;
    return index < slots.length;
  }

  /** Moves to the next property whose value is an instance of cls. */
  public boolean next(Class cls)
  {
    while (next())
      if (slots[index] instanceof Property && cls.isInstance(owner.get((Property)slots[index]))) return true;
    return false;
  }

  public Slot slot() { return slots[index]; }
  public Property property() { return (Property)slots[index]; }
  public BValue get() { return slots[index] instanceof Property ? owner.get((Property)slots[index]) : null; }
  public BComplex getParent() { return owner; }
}
