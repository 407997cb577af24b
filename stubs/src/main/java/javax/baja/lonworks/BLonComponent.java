/* Stand-in for the Niagara framework (javax.baja.lonworks.BLonComponent), written from this project's callers. */
package javax.baja.lonworks;

import com.tridium.lonworks.util.LonController;

import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A network variable or configuration property of a LON device. Its fields are its properties
 * (BLonPrimitive values, named as in the LNML file). The station copy is what the properties hold;
 * doForceRead copies the controller's values in, doForceWrite sends the station copy out, and a
 * plain set of a field (any context but BLonNetwork.lonNoWrite) sends that field. The hidden
 * nvIndex property is not a field.
 */
public abstract class BLonComponent extends BComponent
{
  /** The NV/NCI index in the device's interface (the LNML "index"); -1 when not given. */
  public static final Property nvIndex = newProperty(Flags.HIDDEN | Flags.READONLY, -1, null);

  /** The fields as a new BLonData (same as copyData). */
  public BLonData getData() { return copyData(); }

  /** A detached copy of the fields, with their facets. */
  public BLonData copyData()
  {
    BLonData d = new BLonData();
    Property[] ps = getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
      if (get(ps[i]) instanceof BLonPrimitive)
        d.add(ps[i].getName(), get(ps[i]), 0, getSlotFacets(ps[i]), null);
    return d;
  }

  /** Takes the fields of data into the station copy; when write is true also sends them to the controller. */
  public void updateData(BLonData data, boolean write)
  {
    Property[] ps = data.getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
    {
      BValue v = data.get(ps[i]);
      if (!(v instanceof BLonPrimitive)) continue;
      if (getProperty(ps[i].getName()) == null)
        add(ps[i].getName(), v, 0, data.getSlotFacets(ps[i]), BLonNetwork.lonNoWrite);
      else
        set(ps[i].getName(), v, BLonNetwork.lonNoWrite);
    }
    if (write) doForceWrite();
  }

  /** Reads the controller's values into the station copy; throws LonException when the controller does not answer. */
  public void doForceRead() { controller().read(this); }

  /** Writes the station copy to the controller; throws LonException when the controller does not answer. */
  public void doForceWrite() { controller().write(this); }

  public BLonEnum getLonEnum(String field, Context cx) { return (BLonEnum)get(field); }

  /** True for configuration properties kept in the controller's non-volatile memory. */
  public boolean isForeignPersistent() { return persistent; }

  /** The device holding this component. */
  private BLonDevice getLonDevice()
  {
    for (BComplex p = getParent(); p != null; p = p.getParent())
      if (p instanceof BLonDevice) return (BLonDevice)p;
    return null;
  }

  public void changed(Property p, Context cx)
  {
    if (cx == BLonNetwork.lonNoWrite || !isRunning() || getLonDevice() == null) return;
    BValue v = get(p);
    if (!(v instanceof BLonPrimitive)) return;
    try { controller().writeField(getName(), p.getName(), (BLonPrimitive)v); }
    catch (LonException e) { System.out.println("LON write of " + getName() + "." + p.getName() + " failed: " + e.getMessage()); }
  }

  private LonController controller()
  {
    BLonDevice d = getLonDevice();
    if (d == null) throw new LonException(getName() + " is not under a LON device");
    return LonController.of(d);
  }

  boolean persistent = this instanceof BNetworkConfig;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonComponent.class);
}
