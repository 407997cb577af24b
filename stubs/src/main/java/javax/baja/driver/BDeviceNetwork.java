/* Stand-in for the Niagara framework (javax.baja.driver.BDeviceNetwork), written from this project's callers. */
package javax.baja.driver;

import java.util.ArrayList;
import java.util.List;

import javax.baja.log.Log;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A network of devices. */
public abstract class BDeviceNetwork extends BComponent
{
  /** Runs the work on its own daemon thread. */
  public void postAsync(Runnable r)
  {
    Thread t = new Thread(r, "Async:" + getName());
    t.setDaemon(true);
    t.start();
  }

  /** The devices under this network (in folders too). */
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
      else if (kids[i] instanceof BDeviceFolder) collect(kids[i], list);
    }
  }

  /** The network's log, named after its type. */
  public Log getLog() { return Log.getLog(getType().getTypeName()); }

  public static final Type TYPE = Sys.loadType(BDeviceNetwork.class);
  public Type getType() { return TYPE; }
}
