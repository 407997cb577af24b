/* Stand-in for the Niagara framework (javax.baja.driver.BDeviceExt), written from this project's callers. */
package javax.baja.driver;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An extension of a device (points, config ...). */
public class BDeviceExt extends BComponent
{
  /** The device above this extension, or null. */
  public BDevice getDevice()
  {
    for (BComplex p = getParent(); p != null; p = p.getParent())
      if (p instanceof BDevice) return (BDevice)p;
    return null;
  }

  public static final Type TYPE = Sys.loadType(BDeviceExt.class);
  public Type getType() { return TYPE; }
}
