/* Stand-in for the Niagara framework (javax.baja.lonworks.BLonNetwork), written from this project's callers. */
package javax.baja.lonworks;

import java.util.ArrayList;
import java.util.List;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.log.Log;
import javax.baja.sys.BComponent;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The LON network: holds LON devices, directly or in device folders. */
public class BLonNetwork extends BDeviceNetwork
{
  /** Context of a field set that changes only the station copy (nothing is sent to the controller). */
  public static final Context lonNoWrite = new BasicContext();

  /** The devices of this network, folders included. */
  public BDevice[] getDevices()
  {
    List list = new ArrayList();
    collect(this, list);
    return (BDevice[])list.toArray(new BDevice[list.size()]);
  }

  private static void collect(BComponent c, List list)
  {
    BComponent[] kids = c.getChildComponents();
    for (int i = 0; i < kids.length; i++)
    {
      if (kids[i] instanceof BDevice) list.add(kids[i]);
      else if (kids[i] instanceof BLonDeviceFolder) collect(kids[i], list);
    }
  }

  public Log log() { return Log.getLog("lonworks"); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonNetwork.class);
}
