/* Stand-in for the Niagara framework (javax.baja.sys.BStation), written from this project's callers. */
package javax.baja.sys;

/** The root component of the station space (see Sys.startStation). */
public class BStation extends BComponent
{
  public static final Type TYPE = Sys.loadType(BStation.class);
  public Type getType() { return TYPE; }
}
