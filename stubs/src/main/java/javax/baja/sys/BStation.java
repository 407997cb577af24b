/* Stand-in for the Niagara framework (javax.baja.sys.BStation), written from this project's callers. */
package javax.baja.sys;

/** The root component of the station space. */
public class BStation extends BComponent
{
  public static final Property stationName = newProperty(0, "station", null);
  public String getStationName() { return getString(stationName); }
  public void setStationName(String v) { setString(stationName, v, null); }

  public static final Type TYPE = Sys.loadType(BStation.class);
  public Type getType() { return TYPE; }
}
