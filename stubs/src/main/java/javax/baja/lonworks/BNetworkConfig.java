/* Stand-in for the Niagara framework (javax.baja.lonworks.BNetworkConfig), written from this project's callers. */
package javax.baja.lonworks;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A configuration property (nci in the LNML file). */
public class BNetworkConfig extends BLonComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNetworkConfig.class);
}
