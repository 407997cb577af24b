/* Stand-in for the Niagara framework (javax.baja.ui.event.BWindowEvent), written from this project's callers. */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** A window (dialog or frame) opened, closing, closed. */
public class BWindowEvent extends BWidgetEvent
{
  public static final int WINDOW_OPENED = 40;
  public static final int WINDOW_CLOSING = 41;
  public static final int WINDOW_CLOSED = 42;

  public BWindowEvent() { }
  public BWindowEvent(int id, BWidget widget) { super(id, widget); }

  public static final Type TYPE = Sys.loadType(BWindowEvent.class);
  public Type getType() { return TYPE; }
}
