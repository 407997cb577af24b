/* Stand-in for the Niagara framework (javax.baja.lonworks.proxy.BLonProxyExt), written from this project's callers. */
package javax.baja.lonworks.proxy;

import javax.baja.driver.point.BProxyExt;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.LonException;
import javax.baja.lonworks.enums.BLonLinkType;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComplex;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Proxy of one field (targetName) of one NV/NCI (targetComp) of the device above the point.
 * A read goes to the controller (doForceRead) and into the point; a write sets the field and
 * sends the NV/NCI (doForceWrite). The kinds convert the field to and from the point's value.
 */
public abstract class BLonProxyExt extends BProxyExt
{
  public static final Property targetComp = newProperty(0, "", null);
  public static final Property targetName = newProperty(0, "", null);
  public static final Property linkType = newProperty(0, BLonLinkType.pollOnly, null);

  public String getTargetComp() { return getString(targetComp); }
  public void setTargetComp(String v) { setString(targetComp, v, null); }
  public String getTargetName() { return getString(targetName); }
  public void setTargetName(String v) { setString(targetName, v, null); }
  public void setLinkType(BLonLinkType v) { set(linkType, v, null); }

  /** Reads the field from the controller into the point (readOk / readFail). */
  public void readSubscribed(Context cx)
  {
    try
    {
      BLonComponent c = target();
      c.doForceRead();
      BValue v = c.get(getTargetName());
      if (!(v instanceof BLonPrimitive)) throw new LonException("No field " + getTargetName() + " in " + getTargetComp());
      readOk(toStatusValue((BLonPrimitive)v));
    }
    catch (RuntimeException e) { readFail(String.valueOf(e.getMessage())); }
  }

  /** Writes getWriteValue() into the field and sends it to the controller; false when it could not. */
  public boolean write(Context cx)
  {
    BStatusValue wv = getWriteValue();
    if (wv == null) return false;
    try
    {
      BLonComponent c = target();
      BValue old = c.get(getTargetName());
      if (!(old instanceof BLonPrimitive)) throw new LonException("No field " + getTargetName() + " in " + getTargetComp());
      c.set(getTargetName(), toLon(wv, (BLonPrimitive)old), BLonNetwork.lonNoWrite);
      c.doForceWrite();
      writeOk(wv);
      return true;
    }
    catch (RuntimeException e)
    {
      writeFail(String.valueOf(e.getMessage()));
      return false;
    }
  }

  /** The point's written value: it is sent at once. */
  public void setWriteValue(BStatusValue v)
  {
    super.setWriteValue(v);
    write(null);
  }

  /** A read when something subscribes to the point. */
  public void subscribed()
  {
    if (isRunning()) readSubscribed(null);
  }

  /** The field as the point's status value. */
  protected abstract BStatusValue toStatusValue(BLonPrimitive v);

  /** The point's value as a field of the same kind as old. */
  protected abstract BLonPrimitive toLon(BStatusValue v, BLonPrimitive old);

  private BLonComponent target()
  {
    BLonDevice d = null;
    for (BComplex p = getParent(); p != null && d == null; p = p.getParent())
      if (p instanceof BLonDevice) d = (BLonDevice)p;
    if (d == null) throw new LonException("Proxy " + getTargetComp() + "." + getTargetName() + " is not under a LON device");
    BValue c = d.get(getTargetComp());
    if (!(c instanceof BLonComponent)) throw new LonException("No network variable " + getTargetComp() + " in " + d.getName());
    return (BLonComponent)c;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonProxyExt.class);
}
