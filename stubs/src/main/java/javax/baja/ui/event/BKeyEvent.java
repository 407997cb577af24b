/* Stand-in for the Niagara framework (javax.baja.ui.event.BKeyEvent), written from this project's callers. */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** A key pressed, released or typed. */
public class BKeyEvent extends BInputEvent
{
  public static final int KEY_PRESSED = 20;
  public static final int KEY_RELEASED = 21;
  public static final int KEY_TYPED = 22;

  public static final int VK_BACK_SPACE = 8;
  public static final int VK_TAB = 9;
  public static final int VK_ENTER = 10;
  public static final int VK_ESCAPE = 27;
  public static final int VK_DELETE = 127;

  public BKeyEvent() { }
  public BKeyEvent(int id, BWidget widget, int modifiers, int keyCode, char keyChar)
  {
    super(id, widget, modifiers);
    this.keyCode = keyCode; this.keyChar = keyChar;
  }

  public int getKeyCode() { return keyCode; }
  public char getKeyChar() { return keyChar; }

  private int keyCode;
  private char keyChar;

  public static final Type TYPE = Sys.loadType(BKeyEvent.class);
  public Type getType() { return TYPE; }
}
