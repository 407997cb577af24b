/* Stand-in for the Niagara framework (javax.baja.lonworks.BLonNetwork), written from this project's callers. */
package javax.baja.lonworks;

import javax.baja.driver.BDeviceNetwork;
import javax.baja.log.Log;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The LON network: holds LON devices, directly or in device folders. */
public class BLonNetwork extends BDeviceNetwork
{
  /** Context of a field set that changes only the station copy (nothing is sent to the controller). */
  public static final Context lonNoWrite = new BasicContext();

  public Log log() { return Log.getLog("lonworks"); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonNetwork.class);
}
