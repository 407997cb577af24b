/* Stand-in for the Niagara framework (javax.baja.sys.BComplex), written from this project's callers. */
package javax.baja.sys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.baja.naming.SlotPath;
import javax.baja.util.BNameMap;

/**
 * A value made of slots. Frozen slots come from the class's static Property/Action/Topic fields
 * (see Type); each instance holds its own copies of the property defaults.
 */
public abstract class BComplex extends BValue
{
  static final class Entry
  {
    Slot slot;
    BValue value;
    int flags;
    BFacets facets;
  }

  private ArrayList<Entry> entries;
  private HashMap<String, Entry> byName;
  BComplex parent;
  Property propInParent;

  //////////////////////////////////////////////////////////////// slot definitions

  public static Property newProperty(int flags, BValue def, BFacets facets) { return new Property(null, flags, def, facets, true); }
  public static Property newProperty(int flags, BValue def) { return newProperty(flags, def, null); }
  public static Property newProperty(int flags, boolean def, BFacets facets) { return newProperty(flags, BBoolean.make(def), facets); }
  public static Property newProperty(int flags, boolean def) { return newProperty(flags, BBoolean.make(def), null); }
  public static Property newProperty(int flags, int def, BFacets facets) { return newProperty(flags, BInteger.make(def), facets); }
  public static Property newProperty(int flags, int def) { return newProperty(flags, BInteger.make(def), null); }
  public static Property newProperty(int flags, long def, BFacets facets) { return newProperty(flags, BLong.make(def), facets); }
  public static Property newProperty(int flags, long def) { return newProperty(flags, BLong.make(def), null); }
  public static Property newProperty(int flags, float def, BFacets facets) { return newProperty(flags, BFloat.make(def), facets); }
  public static Property newProperty(int flags, float def) { return newProperty(flags, BFloat.make(def), null); }
  public static Property newProperty(int flags, double def, BFacets facets) { return newProperty(flags, BDouble.make(def), facets); }
  public static Property newProperty(int flags, double def) { return newProperty(flags, BDouble.make(def), null); }
  public static Property newProperty(int flags, String def, BFacets facets) { return newProperty(flags, BString.make(def), facets); }
  public static Property newProperty(int flags, String def) { return newProperty(flags, BString.make(def), null); }

  //////////////////////////////////////////////////////////////// slot storage

  final ArrayList<Entry> entries()
  {
    if (entries == null) init();
    return entries;
  }

  private synchronized void init()
  {
    if (entries != null) return;
    ArrayList<Entry> list = new ArrayList<Entry>();
    HashMap<String, Entry> map = new HashMap<String, Entry>();
    List<Slot> fs = Sys.loadType(getClass()).frozenSlots();
    for (int i = 0; i < fs.size(); i++)
    {
      Slot s = fs.get(i);
      Entry e = new Entry();
      e.slot = s;
      e.flags = s.flags;
      e.facets = s.facets;
      list.add(e);
      map.put(s.name, e);
    }
    entries = list;
    byName = map;
    for (int i = 0; i < list.size(); i++)
    {
      Entry e = list.get(i);
      if (!(e.slot instanceof Property)) continue;
      BValue v = ((Property)e.slot).defaultValue;
      if (v instanceof BComplex)
      {
        v = v.newCopy();
        ((BComplex)v).parent = this;
        ((BComplex)v).propInParent = (Property)e.slot;
      }
      e.value = v;
    }
  }

  final Entry entry(String name)
  {
    entries();
    return name == null ? null : byName.get(name);
  }

  final Entry entry(Slot slot)
  {
    if (slot == null) throw new NullPointerException("slot");
    Entry e = entry(slot.getName());
    if (e == null) throw new NoSuchSlotException(slot.getName());
    return e;
  }

  /** Adds a dynamic slot entry (used by BComponent.add). */
  final void addEntry(Slot slot, BValue value)
  {
    Entry e = new Entry();
    e.slot = slot;
    e.flags = slot.flags;
    e.facets = slot.facets;
    e.value = value;
    entries().add(e);
    byName.put(slot.name, e);
  }

  final void removeEntry(Entry e)
  {
    entries().remove(e);
    byName.remove(e.slot.name);
  }

  final void renameEntry(Entry e, String newName)
  {
    byName.remove(e.slot.name);
    e.slot.name = newName;
    byName.put(newName, e);
  }

  //////////////////////////////////////////////////////////////// slots

  public Slot getSlot(String name)
  {
    Entry e = entry(name);
    return e == null ? null : e.slot;
  }

  public Property getProperty(String name)
  {
    Slot s = getSlot(name);
    return s instanceof Property ? (Property)s : null;
  }

  public BAction getAction(String name)
  {
    Slot s = getSlot(name);
    return s instanceof BAction ? (BAction)s : null;
  }

  public SlotCursor getSlots() { return new SlotCursor(this, slotsArray(Slot.class, 0)); }
  public SlotCursor getProperties() { return new SlotCursor(this, slotsArray(Property.class, 0)); }
  public Slot[] getSlotsArray() { return slotsArray(Slot.class, 0); }
  public Property[] getPropertiesArray() { return (Property[])slotsArray(Property.class, 0); }
  public Property[] getDynamicPropertiesArray() { return (Property[])slotsArray(Property.class, 2); }
  public int getSlotCount() { return entries().size(); }

  /** which: 0 all, 1 frozen only, 2 dynamic only. */
  private Slot[] slotsArray(Class cls, int which)
  {
    ArrayList<Entry> es = entries();
    ArrayList<Slot> out = new ArrayList<Slot>();
    for (int i = 0; i < es.size(); i++)
    {
      Slot s = es.get(i).slot;
      if (!cls.isInstance(s)) continue;
      if (which == 1 && !s.frozen || which == 2 && s.frozen) continue;
      out.add(s);
    }
    return out.toArray((Slot[])java.lang.reflect.Array.newInstance(cls, out.size()));
  }

  /** The direct child values that are instances of cls, in slot order, as an array of cls. */
  public <T> T[] getChildren(Class<T> cls)
  {
    ArrayList<Object> out = new ArrayList<Object>();
    ArrayList<Entry> es = entries();
    for (int i = 0; i < es.size(); i++)
    {
      Entry e = es.get(i);
      if (e.slot instanceof Property && cls.isInstance(e.value)) out.add(e.value);
    }
    return out.toArray((T[])java.lang.reflect.Array.newInstance(cls, out.size()));
  }

  public BComponent[] getChildComponents() { return getChildren(BComponent.class); }

  public int getFlags(Slot slot) { return entry(slot).flags; }
  public void setFlags(Slot slot, int flags) { setFlags(slot, flags, null); }
  /**
   * In this stub, setting flags only stores them: the context is ignored and no change is
   * reported. In Niagara, changing a mounted component's slot flags fires a flags-changed event to
   * its component and subscribers.
   */
  public void setFlags(Slot slot, int flags, Context cx) { entry(slot).flags = flags; }
  public BFacets getSlotFacets(Slot slot) { return entry(slot).facets; }
  /**
   * This stub only stores the facets, with null turned into BFacets.NULL, and reports no change.
   * In Niagara, changing a component slot's facets fires a facets-changed event.
   */
  public void setFacets(Slot slot, BFacets facets) { entry(slot).facets = facets == null ? BFacets.NULL : facets; }

  /** The display name given in this complex's "displayNames" map, else the slot's own. */
  public String getDisplayName(Slot slot, Context cx)
  {
    BValue m = get("displayNames");
    if (m instanceof BNameMap && ((BNameMap)m).get(slot.getName()) != null) return ((BNameMap)m).get(slot.getName()).getFormat();
    return slot.getDisplayName(cx);
  }

  public String getDisplayName(Context cx)
  {
    if (propInParent == null) return null;
    return parent.getDisplayName(propInParent, cx);
  }

  /** Slots are built on first use; kept for callers that ask for it. */
  public void loadSlots() { entries(); }

  //////////////////////////////////////////////////////////////// values

  public BValue get(Property prop)
  {
    return entry(prop).value;
  }

  public BValue get(String name)
  {
    Entry e = entry(name);
    return e == null ? null : e.value;
  }

  public void set(Property prop, BValue value) { set(prop, value, null); }
  public void set(String name, BValue value) { set(name, value, null); }

  public void set(String name, BValue value, Context cx)
  {
    Entry e = entry(name);
    if (e == null || !(e.slot instanceof Property)) throw new NoSuchSlotException(name);
    set((Property)e.slot, value, cx);
  }

  public void set(Property prop, BValue value, Context cx)
  {
    if (value == null) throw new NullPointerException("value of " + prop);
    Entry e = entry(prop);
    if (!(e.slot instanceof Property)) throw new NoSuchSlotException(prop.getName() + " is not a property");
    BValue old = e.value;
    if (old == value) return;
    if (value instanceof BComplex)
    {
      BComplex c = (BComplex)value;
      if (c.parent != null) throw new IllegalStateException("Value already parented: " + c.getName());
      c.parent = this;
      c.propInParent = (Property)e.slot;
    }
    if (old instanceof BComponent)
    {
      BComponent c = (BComponent)old;
      if (c.running) c.stopTree();
      if (c.space != null) c.space.unmount(c);
    }
    if (old instanceof BComplex)
    {
      ((BComplex)old).parent = null;
      ((BComplex)old).propInParent = null;
    }
    e.value = value;
    if (value instanceof BComponent && this instanceof BComponent)
      ((BComponent)this).childParented((BComponent)value);
    fireChanged((Property)e.slot, cx);
  }

  /** Tells the nearest component (this one, or the one holding this struct) that prop changed. */
  void fireChanged(Property prop, Context cx)
  {
    BComplex c = this;
    Property p = prop;
    while (c != null && !(c instanceof BComponent))
    {
      p = c.propInParent;
      c = c.parent;
    }
    if (c != null) ((BComponent)c).propertyChanged(p, cx);
  }

  public boolean getBoolean(Property p) { return ((BBoolean)get(p)).getBoolean(); }
  public int getInt(Property p) { return ((BNumber)get(p)).getInt(); }
  public long getLong(Property p) { return ((BNumber)get(p)).getLong(); }
  public float getFloat(Property p) { return ((BNumber)get(p)).getFloat(); }
  public double getDouble(Property p) { return ((BNumber)get(p)).getDouble(); }
  public String getString(Property p) { return ((BString)get(p)).getString(); }
  public void setBoolean(Property p, boolean v, Context cx) { set(p, BBoolean.make(v), cx); }
  public void setInt(Property p, int v, Context cx) { set(p, BInteger.make(v), cx); }
  public void setFloat(Property p, float v, Context cx) { set(p, BFloat.make(v), cx); }
  public void setDouble(Property p, double v, Context cx) { set(p, BDouble.make(v), cx); }
  public void setString(Property p, String v, Context cx) { set(p, BString.make(v), cx); }
  public void setBoolean(Property p, boolean v) { setBoolean(p, v, null); }
  public void setInt(Property p, int v) { setInt(p, v, null); }
  public void setFloat(Property p, float v) { setFloat(p, v, null); }
  public void setDouble(Property p, double v) { setDouble(p, v, null); }
  public void setString(Property p, String v) { setString(p, v, null); }

  //////////////////////////////////////////////////////////////// tree

  public String getName() { return propInParent == null ? null : propInParent.getName(); }
  public BComplex getParent() { return parent; }
  public Property getPropertyInParent() { return propInParent; }

  /** "/a/b" from the root of this tree ("/" for the root). */
  public SlotPath getSlotPath()
  {
    StringBuffer s = new StringBuffer();
    for (BComplex c = this; c.parent != null; c = c.parent) s.insert(0, "/" + c.getName());
    return new SlotPath(s.length() == 0 ? "/" : s.toString());
  }

  public BComponent getParentComponent()
  {
    BComplex p = parent;
    while (p != null && !(p instanceof BComponent)) p = p.parent;
    return (BComponent)p;
  }

  //////////////////////////////////////////////////////////////// copy

  public BValue newCopy() { return newCopy(false); }

  /** A deep copy: same type, every property value copied (complex ones recursively), dynamic slots too. */
  public BValue newCopy(boolean exact)
  {
    BComplex copy = (BComplex)Sys.loadType(getClass()).getInstance();
    copyInto(copy, exact);
    return copy;
  }

  void copyInto(BComplex copy, boolean exact)
  {
    ArrayList<Entry> es = entries();
    for (int i = 0; i < es.size(); i++)
    {
      Entry e = es.get(i);
      if (e.slot.frozen)
      {
        Entry ce = copy.entry(e.slot.name);
        if (ce == null) continue;
        ce.flags = e.flags;
        ce.facets = e.facets;
        if (!(e.slot instanceof Property)) continue;
        BValue v = e.value instanceof BComplex ? e.value.newCopy(exact) : e.value;
        if (v instanceof BComplex)
        {
          if (ce.value instanceof BComplex) { ((BComplex)ce.value).parent = null; ((BComplex)ce.value).propInParent = null; }
          ((BComplex)v).parent = copy;
          ((BComplex)v).propInParent = (Property)ce.slot;
        }
        ce.value = v;
      }
      else if (copy instanceof BComponent)
      {
        Entry ce = copy.entry(e.slot.name);
        if (e.slot instanceof Property)
        {
          BValue v = e.value instanceof BComplex ? e.value.newCopy(exact) : e.value;
          if (ce == null) ((BComponent)copy).add(e.slot.name, v, e.flags, e.facets, null);
          else if (ce.slot instanceof Property) { copy.set((Property)ce.slot, v, null); ce.flags = e.flags; ce.facets = e.facets; }
        }
        else if (e.slot instanceof Action && ce == null)
        {
          Action a = (Action)e.slot;
          ((BComponent)copy).addEntry(new BAction(a.name, e.flags, a.paramDefault, e.facets, false), null);
        }
      }
    }
  }

  /** Sets this complex's properties to copies of from's values (matching by name; dynamic ones added on a component). */
  public void copyFrom(BComplex from)
  {
    Property[] ps = from.getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
    {
      BValue v = from.get(ps[i]);
      if (v instanceof BComplex) v = v.newCopy();
      Entry e = entry(ps[i].getName());
      if (e != null && e.slot instanceof Property) set((Property)e.slot, v, null);
      else if (e == null && this instanceof BComponent) ((BComponent)this).add(ps[i].getName(), v, from.getFlags(ps[i]), from.getSlotFacets(ps[i]), null);
    }
  }

  public boolean equivalent(Object o)
  {
    if (o == this) return true;
    if (o == null || o.getClass() != getClass()) return false;
    BComplex c = (BComplex)o;
    ArrayList<Entry> a = entries(), b = c.entries();
    if (a.size() != b.size()) return false;
    for (int i = 0; i < a.size(); i++)
    {
      Entry x = a.get(i), y = b.get(i);
      if (!x.slot.getName().equals(y.slot.getName()) || x.flags != y.flags) return false;
      if (x.value == null ? y.value != null : !x.value.equivalent(y.value)) return false;
    }
    return true;
  }

  public String toString(Context cx) { return toString(); }
  public String toString()
  {
    String n = getName();
    return n != null ? n : getType().toString();
  }
}
