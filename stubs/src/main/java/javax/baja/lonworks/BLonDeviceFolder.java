/* Stand-in for the Niagara framework (javax.baja.lonworks.BLonDeviceFolder), written from this project's callers. */
package javax.baja.lonworks;

import javax.baja.driver.BDeviceFolder;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonDeviceFolder extends BDeviceFolder
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonDeviceFolder.class);
}
