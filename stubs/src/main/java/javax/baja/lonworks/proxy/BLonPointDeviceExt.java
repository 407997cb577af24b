/* Stand-in for the Niagara framework (javax.baja.lonworks.proxy.BLonPointDeviceExt), written from this project's callers. */
package javax.baja.lonworks.proxy;

import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The proxy points of a LON device (points with BLonProxyExt, possibly in BLonPointFolders). */
public class BLonPointDeviceExt extends BPointDeviceExt
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonPointDeviceExt.class);
}
