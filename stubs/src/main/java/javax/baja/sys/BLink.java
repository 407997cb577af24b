/* Stand-in for the Niagara framework (javax.baja.sys.BLink), written from this project's callers. */
package javax.baja.sys;

import javax.baja.naming.BOrd;

/**
 * A link held by its target component: the source (ord and slot) feeds the target slot. An
 * active link has a Knob on its source; property changes and fired topics then flow to the target.
 */
public class BLink extends BStruct
{
  public static final Property sourceOrd = newProperty(0, BOrd.DEFAULT, null);
  public static final Property sourceSlotName = newProperty(0, "", null);
  public static final Property targetSlotName = newProperty(0, "", null);
  public static final Property enabled = newProperty(0, true, null);

  private Knob knob;
  private BComponent source;

  public BLink() {}

  public BLink(BOrd source, String sourceSlot, String targetSlot, boolean on)
  {
    setSourceOrd(source);
    setSourceSlotName(sourceSlot);
    setTargetSlotName(targetSlot);
    setEnabled(on);
  }

  public BOrd getSourceOrd() { return (BOrd)get(sourceOrd); }
  public void setSourceOrd(BOrd v) { set(sourceOrd, v, null); }
  public String getSourceSlotName() { return getString(sourceSlotName); }
  public void setSourceSlotName(String v) { setString(sourceSlotName, v, null); }
  public String getTargetSlotName() { return getString(targetSlotName); }
  public void setTargetSlotName(String v) { setString(targetSlotName, v, null); }
  public boolean getEnabled() { return getBoolean(enabled); }
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }

  public BComponent getTargetComponent() { return getParentComponent(); }

  /** The source: a handle ord in the target's space, else the ord resolved from the target. */
  public BComponent getSourceComponent()
  {
    if (source != null) return source;
    BComponent target = getTargetComponent();
    String ord = getSourceOrd().toString();
    if (target != null && target.space != null && ord.startsWith("h:"))
      return target.space.findByHandle(ord.substring(2));
    try
    {
      BObject o = getSourceOrd().get(target);
      return o instanceof BComponent ? (BComponent)o : null;
    }
    catch (RuntimeException e) { return null; }
  }

  public Slot getSourceSlot()
  {
    BComponent s = getSourceComponent();
    return s == null ? null : s.getSlot(getSourceSlotName());
  }

  public Slot getTargetSlot()
  {
    BComponent t = getTargetComponent();
    return t == null ? null : t.getSlot(getTargetSlotName());
  }

  public boolean isActive() { return knob != null; }

  /** Puts a knob on the source and passes the source property's value to the target. */
  public void activate()
  {
    if (knob != null) return;
    BComponent s = getSourceComponent();
    if (s == null) return;
    source = s;
    knob = new Knob(this);
    s.addKnob(knob);
    Slot from = getSourceSlot();
    if (from instanceof Property) propagate(s.get((Property)from));
  }

  public void deactivate()
  {
    if (knob == null) return;
    Knob k = knob;
    knob = null;
    source.removeKnob(k);
    source = null;
  }

  /** Sets the target property, or invokes the target action, with the value. */
  protected void propagate(BValue value)
  {
    if (!getEnabled()) return;
    BComponent t = getTargetComponent();
    Slot to = getTargetSlot();
    if (t == null || to == null) return;
    if (to instanceof Property)
    {
      if (value != null) t.set((Property)to, value instanceof BComplex ? value.newCopy() : value, null);
    }
    else if (to instanceof Action) t.invoke((Action)to, value, null);
  }

  public static final Type TYPE = Sys.loadType(BLink.class);
  public Type getType() { return TYPE; }
}
