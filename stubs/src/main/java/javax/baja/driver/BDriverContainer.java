/* Stand-in for the Niagara framework (javax.baja.driver.BDriverContainer), written from this project's callers. */
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The station's folder of networks ("Drivers"). */
public class BDriverContainer extends BComponent
{
  public static final Type TYPE = Sys.loadType(BDriverContainer.class);
  public Type getType() { return TYPE; }
}
