/* Stand-in for the Niagara framework (javax.baja.control.BControlPoint), written from this project's callers. */
package javax.baja.control;

import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.control.ext.BNullProxyExt;
import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A point: its facets, its proxy extension and its "out" status value (declared by each kind). */
public abstract class BControlPoint extends BComponent
{
  public static final Property facets = newProperty(0, BFacets.NULL, null);
  public static final Property proxyExt = newProperty(0, new BNullProxyExt(), null);

  public BFacets getFacets() { return (BFacets)get(facets); }
  public void setFacets(BFacets v) { set(facets, v, null); }
  public BAbstractProxyExt getProxyExt() { return (BAbstractProxyExt)get(proxyExt); }
  public void setProxyExt(BAbstractProxyExt v) { set(proxyExt, v, null); }

  /** The value of the "out" slot. */
  public BStatusValue getOutStatusValue() { return (BStatusValue)get("out"); }

  /**
   * A written value: becomes the out, and goes through the conversion to the proxy ext's
   * write value (which a driver's ext writes to the device).
   */
  protected void writeValue(BStatusValue value)
  {
    set("out", value.newCopy());
    if (!(getProxyExt() instanceof BProxyExt)) return;
    BProxyExt ext = (BProxyExt)getProxyExt();
    BStatusValue dev = (BStatusValue)value.newCopy();
    try { ext.getConversion().convertProxyToDevice(ext, value, dev); }
    catch (Exception e) { ext.writeFail(e.toString()); return; }
    ext.setWriteValue(dev);
  }

  public static final Type TYPE = Sys.loadType(BControlPoint.class);
  public Type getType() { return TYPE; }
}
