/* Stand-in for the Niagara framework (javax.baja.driver.point.BPointDeviceExt), written from this project's callers. */
package javax.baja.driver.point;

import java.util.ArrayList;
import java.util.List;

import javax.baja.control.BControlPoint;
import javax.baja.driver.BDeviceExt;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A device's "points" extension: the proxy points of the device, possibly in folders. */
public class BPointDeviceExt extends BDeviceExt implements BIPointFolder
{
  public BPointDeviceExt getDeviceExt() { return this; }

  /** The proxy points (control points with a driver proxy ext) under this extension, depth first. */
  public BControlPoint[] getPoints()
  {
    List list = new ArrayList();
    collect(this, list);
    return (BControlPoint[])list.toArray(new BControlPoint[list.size()]);
  }

  private static void collect(BComponent c, List list)
  {
    BComponent[] kids = c.getChildComponents();
    for (int i = 0; i < kids.length; i++)
    {
      if (kids[i] instanceof BControlPoint) { if (((BControlPoint)kids[i]).getProxyExt() instanceof BProxyExt) list.add(kids[i]); }
      else collect(kids[i], list);
    }
  }

  public static final Type TYPE = Sys.loadType(BPointDeviceExt.class);
  public Type getType() { return TYPE; }
}
