/* Stand-in for the Niagara framework (javax.baja.ui.event.BFocusEvent), written from this project's callers. */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** Focus gained or lost. */
public class BFocusEvent extends BWidgetEvent
{
  public static final int FOCUS_GAINED = 30;
  public static final int FOCUS_LOST = 31;

  public BFocusEvent() { }
  public BFocusEvent(int id, BWidget widget) { super(id, widget); }

  public static final Type TYPE = Sys.loadType(BFocusEvent.class);
  public Type getType() { return TYPE; }
}
