/* Stand-in for the Niagara framework (javax.baja.driver.point.BProxyExt), written from this project's callers. */
package javax.baja.driver.point;

import javax.baja.control.BControlPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The link of a control point to a value in a device. A driver's ext calls readOk(value) with
 * what it read: the value goes through the conversion into the point's out (an enum in the range
 * of the point's facets). The value to write is held by setWriteValue/getWriteValue; the driver
 * reports writeOk/writeFail. A failed read or write puts the point's out in fault.
 */
public abstract class BProxyExt extends BAbstractProxyExt
{
  public static final Property enabled = newProperty(0, true, null);
  public static final Property conversion = newProperty(0, BDefaultProxyConversion.DEFAULT, null);
  public static final Property faultCause = newProperty(1 | 2, "", null);
  public static final Property deviceFacets = newProperty(0, BFacets.NULL, null);

  public boolean getEnabled() { return getBoolean(enabled); }
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }
  public BProxyConversion getConversion() { return (BProxyConversion)get(conversion); }
  public void setConversion(BProxyConversion v) { set(conversion, v, null); }
  public BFacets getDeviceFacets() { return (BFacets)get(deviceFacets); }
  public void setDeviceFacets(BFacets v) { set(deviceFacets, v, null); }

  public BStatusValue getReadValue() { return readValue; }
  public BStatusValue getWriteValue() { return writeValue; }
  public void setWriteValue(BStatusValue v) { writeValue = v; }

  /** A read succeeded: converts the value into the parent point's out. */
  public void readOk(BStatusValue value)
  {
    readValue = value;
    setString(faultCause, "", null);
    BControlPoint point = getParentPoint();
    if (point == null || !getEnabled() || point.getOutStatusValue() == null) return;
    BStatusValue out = (BStatusValue)point.getOutStatusValue().newCopy();
    BValue range = point.getFacets().get("range");
    if (out instanceof BStatusEnum && range instanceof BEnumRange)
      ((BStatusEnum)out).setValue(BDynamicEnum.make(((BStatusEnum)out).getValue().getOrdinal(), (BEnumRange)range));
    try { getConversion().convertDeviceToProxy(this, value, out); }
    catch (Exception e) { readFail(e.toString()); return; }
    point.set("out", out);
  }

  public void readFail(String cause) { fault(cause, true); }
  public void writeOk(BStatusValue value) { fault("", false); }
  public void writeFail(String cause) { fault(cause, true); }

  /** Keeps the cause and sets (failed) or clears the fault bit of the point's out. */
  private void fault(String cause, boolean failed)
  {
    setString(faultCause, cause == null ? "" : cause, null);
    BControlPoint point = getParentPoint();
    if (point == null || point.getOutStatusValue() == null) return;
    BStatusValue out = (BStatusValue)point.getOutStatusValue().newCopy();
    int bits = out.getStatus().getBits() & ~BStatus.FAULT | (failed ? BStatus.FAULT : 0);
    if (bits == out.getStatus().getBits()) return;
    out.setStatus(BStatus.make(bits));
    point.set("out", out);
  }

  public static final Type TYPE = Sys.loadType(BProxyExt.class);
  public Type getType() { return TYPE; }

  private BStatusValue readValue;
  private BStatusValue writeValue;
}
