/* Stand-in for the Niagara framework (javax.baja.lonworks.BNetworkVariable), written from this project's callers. */
package javax.baja.lonworks;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A network variable (nvi/nvo/nro in the LNML file). */
public class BNetworkVariable extends BLonComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNetworkVariable.class);
}
