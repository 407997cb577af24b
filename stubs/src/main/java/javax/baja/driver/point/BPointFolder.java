/* Stand-in for the Niagara framework (javax.baja.driver.point.BPointFolder), written from this project's callers. */
package javax.baja.driver.point;

import javax.baja.driver.BDevice;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A folder of proxy points under a point extension. */
public class BPointFolder extends BComponent implements BIPointFolder
{
  /** The point extension above this folder, or null. */
  public BPointDeviceExt getDeviceExt()
  {
    for (BComplex p = getParent(); p != null; p = p.getParent())
      if (p instanceof BPointDeviceExt) return (BPointDeviceExt)p;
    return null;
  }

  /** The device above this folder, or null. */
  public BDevice getDevice()
  {
    BPointDeviceExt ext = getDeviceExt();
    return ext == null ? null : ext.getDevice();
  }

  public static final Type TYPE = Sys.loadType(BPointFolder.class);
  public Type getType() { return TYPE; }
}
