/* Stand-in for the Niagara framework (javax.baja.driver.BDeviceFolder), written from this project's callers. */
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A folder of devices inside a network. */
public class BDeviceFolder extends BComponent
{
  public static final Type TYPE = Sys.loadType(BDeviceFolder.class);
  public Type getType() { return TYPE; }
}
