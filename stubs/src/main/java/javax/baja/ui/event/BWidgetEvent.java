/* Stand-in for the Niagara framework (javax.baja.ui.event.BWidgetEvent), written from this project's callers. */
package javax.baja.ui.event;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** An event of a widget: an id and the widget it happened on. */
public class BWidgetEvent extends BStruct
{
  public static final int MODIFIED = 1;
  public static final int ACTION_PERFORMED = 2;

  public BWidgetEvent() { }
  public BWidgetEvent(int id, BWidget widget) { this.id = id; this.widget = widget; }

  public int getId() { return id; }
  public BWidget getWidget() { return widget; }

  public void consume() { consumed = true; }
  public boolean isConsumed() { return consumed; }

  public String toString() { return getClass().getName() + "[id=" + id + "]"; }

  private int id;
  private BWidget widget;
  private boolean consumed;

  public static final Type TYPE = Sys.loadType(BWidgetEvent.class);
  public Type getType() { return TYPE; }
}
