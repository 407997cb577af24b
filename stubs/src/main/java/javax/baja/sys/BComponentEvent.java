/* Stand-in for the Niagara framework (javax.baja.sys.BComponentEvent), written from this project's callers. */
package javax.baja.sys;

public class BComponentEvent extends BObject
{
  public static final int PROPERTY_CHANGED = 0;
  public static final int PROPERTY_ADDED = 1;
  public static final int PROPERTY_REMOVED = 2;
  public static final int PROPERTY_RENAMED = 3;
  public static final int PROPERTY_REORDERED = 4;
  public static final int TOPIC_FIRED = 5;

  private final int id;
  private final BComponent source;
  private final Slot slot;
  private final BValue value;
  private final Context cx;

  public BComponentEvent(int id, BComponent source, Slot slot, BValue value, Context cx)
  {
    this.id = id;
    this.source = source;
    this.slot = slot;
    this.value = value;
    this.cx = cx;
  }

  public int getId() { return id; }
  public BComponent getSourceComponent() { return source; }
  public Slot getSlot() { return slot; }
  public String getSlotName() { return slot == null ? null : slot.getName(); }
  public BValue getValue() { return value; }
  public Context getContext() { return cx; }
  public String toString() { return "BComponentEvent[" + id + " " + getSlotName() + "]"; }
}
