/* Stand-in for the Niagara framework (javax.baja.ui.BTextField), written from this project's callers. */
package javax.baja.ui;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.text.Position;

/**
 * A one-line text editor. Typed characters (KEY_TYPED) are inserted at the caret when the field
 * is enabled and editable, and fire modified; Enter fires actionPerformed; the backspace key
 * (KEY_PRESSED VK_BACK_SPACE) and the Backspace command delete the character before the caret.
 * setText is a program change and fires nothing.
 */
public class BTextField extends BWidget
{
  public static final Property text = newProperty(0, "", null);
  public static final Property editable = newProperty(0, true, null);
  public static final Property visibleColumns = newProperty(0, 20, null);
  public static final Property font = newProperty(0, BFont.DEFAULT, null);
  public static final Property foreground = newProperty(0, BBrush.make("black"), null);
  public static final Property background = newProperty(0, BBrush.make("white"), null);

  public BTextField() { }
  public BTextField(String s) { setText(s); }
  public BTextField(String s, int cols) { setText(s); setVisibleColumns(cols); }
  public BTextField(String s, int cols, boolean edit) { setText(s); setVisibleColumns(cols); setEditable(edit); }

  public String getText() { return getString(text); }
  public void setText(String v)
  {
    setString(text, v == null ? "" : v, null);
    caret = getString(text).length();
  }
  public boolean getEditable() { return getBoolean(editable); }
  public boolean isEditable() { return getEditable(); }
  public void setEditable(boolean v) { setBoolean(editable, v, null); }
  public int getVisibleColumns() { return getInt(visibleColumns); }
  public void setVisibleColumns(int v) { setInt(visibleColumns, v, null); }
  public BFont getFont() { return (BFont)get(font); }
  public void setFont(BFont v) { set(font, v, null); }
  public BBrush getForeground() { return (BBrush)get(foreground); }
  public void setForeground(BBrush v) { set(foreground, v, null); }
  public BBrush getBackground() { return (BBrush)get(background); }
  public void setBackground(BBrush v) { set(background, v, null); }

  public void setPasteEnabled(boolean b) { pasteEnabled = b; }

  /** There is no clipboard in the stand-in; paste inserts nothing. */
  public CommandArtifact doPaste() throws Exception { return null; }

  public void scrollToVisible(Position p) { }

  public boolean isFocusTraversable() { return true; }

  public void keyTyped(BKeyEvent e)
  {
    if (e.isConsumed() || !isEnabled()) return;
    char c = e.getKeyChar();
    if (c == '\n' || c == '\r')
    {
      e.consume();
      fireActionPerformed(new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this));
      return;
    }
    if (c < ' ' || c == 127 || !isEditable()) return;
    e.consume();
    insert(String.valueOf(c));
  }

  public void keyPressed(BKeyEvent e)
  {
    if (e.isConsumed() || !isEnabled() || !isEditable()) return;
    if (e.getKeyCode() == BKeyEvent.VK_BACK_SPACE) { e.consume(); deleteBack(); }
  }

  public void focusLost(BFocusEvent e) { }
  public void focusGained(BFocusEvent e) { }

  /** Inserts s at the caret (a user edit: fires modified). */
  public void insert(String s)
  {
    String t = getString(text);
    int at = Math.min(caret, t.length());
    setString(text, t.substring(0, at) + s + t.substring(at), null);
    caret = at + s.length();
    fireModified(new BWidgetEvent(BWidgetEvent.MODIFIED, this));
  }

  /** Deletes the character before the caret (a user edit: fires modified). */
  public void deleteBack()
  {
    String t = getString(text);
    int at = Math.min(caret, t.length());
    if (at == 0) return;
    setString(text, t.substring(0, at - 1) + t.substring(at), null);
    caret = at - 1;
    fireModified(new BWidgetEvent(BWidgetEvent.MODIFIED, this));
  }

  public void computePreferredSize()
  {
    BFont f = getFont();
    setPreferredSize(f.width("m") * getVisibleColumns() + 6, f.getHeight() + 6);
  }

  public String toString() { return getString(text); }

  private int caret;
  private boolean pasteEnabled = true;

  public static final Type TYPE = Sys.loadType(BTextField.class);
  public Type getType() { return TYPE; }
}
