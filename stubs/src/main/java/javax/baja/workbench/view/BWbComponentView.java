/* Stand-in for the Niagara framework (javax.baja.workbench.view.BWbComponentView), written from this project's callers. */
package javax.baja.workbench.view;

import java.util.ArrayList;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BObject;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/**
 * A view of a component. Components registered with registerForComponentEvents have their
 * events passed to handleComponentEvent until the view is deactivated.
 */
public class BWbComponentView extends BWbView
{
  public BWbComponentView() { }

  public BComponent getComponent()
  {
    BObject v = getCurrentValue();
    return v instanceof BComponent ? (BComponent)v : null;
  }

  public void registerForComponentEvents(BComponent c, int depth) { subscriber.subscribe(c, depth); }
  public void registerForComponentEvents(BComponent c) { registerForComponentEvents(c, 0); }
  public void registerForComponentEvents(BComponent[] cs, int depth) { for (int i = 0; i < cs.length; i++) registerForComponentEvents(cs[i], depth); }
  public void unregisterForAllComponentEvents() { subscriber.unsubscribeAll(); }

  public void handleComponentEvent(BComponentEvent event) { }

  /** Keeps a widget that lives with this view outside its widget tree. */
  public void attach(BWidget w) { attached.add(w); }

  public void deactivated()
  {
    super.deactivated();
    subscriber.unsubscribeAll();
  }

  private final Subscriber subscriber = new Subscriber()
  {
    public void event(BComponentEvent e) { handleComponentEvent(e); }
  };
  private final ArrayList attached = new ArrayList();

  public static final Type TYPE = Sys.loadType(BWbComponentView.class);
  public Type getType() { return TYPE; }
}
