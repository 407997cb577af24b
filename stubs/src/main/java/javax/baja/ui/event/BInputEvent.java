/* Stand-in for the Niagara framework (javax.baja.ui.event.BInputEvent), written from this project's callers. */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** A mouse or key event with its modifier keys. */
public class BInputEvent extends BWidgetEvent
{
  public static final int SHIFT_DOWN_MASK = 1 << 6;
  public static final int CTRL_DOWN_MASK = 1 << 7;
  public static final int META_DOWN_MASK = 1 << 8;
  public static final int ALT_DOWN_MASK = 1 << 9;
  public static final int BUTTON1_DOWN_MASK = 1 << 10;
  public static final int BUTTON2_DOWN_MASK = 1 << 11;
  public static final int BUTTON3_DOWN_MASK = 1 << 12;
  public static final int ALT_GRAPH_DOWN_MASK = 1 << 13;

  public BInputEvent() { }
  public BInputEvent(int id, BWidget widget, int modifiers) { super(id, widget); this.modifiers = modifiers; }

  public int getModifiers() { return modifiers; }
  public boolean isControlDown() { return (modifiers & CTRL_DOWN_MASK) != 0; }
  public boolean isAltDown() { return (modifiers & ALT_DOWN_MASK) != 0; }
  public boolean isAltGraphDown() { return (modifiers & ALT_GRAPH_DOWN_MASK) != 0; }
  public boolean isButton3Down() { return (modifiers & BUTTON3_DOWN_MASK) != 0; }

  private int modifiers;

  public static final Type TYPE = Sys.loadType(BInputEvent.class);
  public Type getType() { return TYPE; }
}
