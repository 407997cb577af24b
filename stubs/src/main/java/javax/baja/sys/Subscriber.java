/* Stand-in for the Niagara framework (javax.baja.sys.Subscriber), written from this project's callers. */
package javax.baja.sys;

import java.util.ArrayList;
import java.util.List;

/** Receives the events of the components it subscribes to. */
public class Subscriber
{
  private final List<BComponent> comps = new ArrayList<BComponent>();

  public void event(BComponentEvent event) {}

  public void subscribe(BComponent c)
  {
    synchronized (comps) { if (!comps.contains(c)) comps.add(c); }
    c.addSubscriber(this);
  }

  public void subscribe(BComponent c, int depth)
  {
    subscribe(c);
    if (depth > 0)
    {
      BComponent[] kids = c.getChildComponents();
      for (int i = 0; i < kids.length; i++) subscribe(kids[i], depth - 1);
    }
  }

  public void subscribe(BComponent[] cs)
  {
    for (int i = 0; i < cs.length; i++) subscribe(cs[i]);
  }

  public void unsubscribe(BComponent c)
  {
    synchronized (comps) { comps.remove(c); }
    c.removeSubscriber(this);
  }

  public void unsubscribe(BComponent[] cs)
  {
    for (int i = 0; i < cs.length; i++) unsubscribe(cs[i]);
  }

  public void unsubscribeAll()
  {
    BComponent[] cs = getComponents();
    for (int i = 0; i < cs.length; i++) unsubscribe(cs[i]);
  }

  private BComponent[] getComponents()
  {
    synchronized (comps) { return comps.toArray(new BComponent[comps.size()]); }
  }

  public boolean isSubscribed(BComponent c)
  {
    synchronized (comps) { return comps.contains(c); }
  }
}
