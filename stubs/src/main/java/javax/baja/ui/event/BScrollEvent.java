/* Stand-in for the Niagara framework (javax.baja.ui.event.BScrollEvent), written from this project's callers. */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** A scroll bar moved to a value. */
public class BScrollEvent extends BWidgetEvent
{
  public static final int SCROLLED = 50;

  public BScrollEvent() { }
  public BScrollEvent(int id, BWidget widget, double value) { super(id, widget); this.value = value; }

  public double getValue() { return value; }

  private double value;

  public static final Type TYPE = Sys.loadType(BScrollEvent.class);
  public Type getType() { return TYPE; }
}
