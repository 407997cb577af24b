/* Stand-in for the Niagara framework (javax.baja.ui.event.BMouseEvent), written from this project's callers. */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** A mouse event at x, y in the widget's coordinates. */
public class BMouseEvent extends BInputEvent
{
  public static final int MOUSE_PRESSED = 10;
  public static final int MOUSE_RELEASED = 11;
  public static final int MOUSE_ENTERED = 12;
  public static final int MOUSE_EXITED = 13;
  public static final int MOUSE_MOVED = 14;
  public static final int MOUSE_DRAGGED = 15;
  public static final int MOUSE_PULSED = 16;
  public static final int MOUSE_HOVER = 17;
  public static final int MOUSE_DRAG_STARTED = 18;
  public static final int MOUSE_WHEEL = 19;

  public BMouseEvent() { }
  public BMouseEvent(int id, BWidget widget, int modifiers, double x, double y, int clickCount, boolean popupTrigger)
  {
    super(id, widget, modifiers);
    this.x = x; this.y = y; this.clickCount = clickCount; this.popupTrigger = popupTrigger;
  }

  public double getX() { return x; }
  public double getY() { return y; }
  public int getClickCount() { return clickCount; }
  public boolean isPopupTrigger() { return popupTrigger; }

  private double x, y;
  private int clickCount;
  private boolean popupTrigger;

  public static final Type TYPE = Sys.loadType(BMouseEvent.class);
  public Type getType() { return TYPE; }
}
