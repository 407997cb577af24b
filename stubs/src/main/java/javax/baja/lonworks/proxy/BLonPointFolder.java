/* Stand-in for the Niagara framework (javax.baja.lonworks.proxy.BLonPointFolder), written from this project's callers. */
package javax.baja.lonworks.proxy;

import javax.baja.driver.point.BPointFolder;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonPointFolder extends BPointFolder
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonPointFolder.class);
}
