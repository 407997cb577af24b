/* Stand-in for the Niagara framework (javax.baja.ui.BAbstractButton), written from this project's callers. */
package javax.baja.ui;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BWidgetEvent;

/**
 * Base of buttons. A click (mouse released, space/enter typed, or {@link #press}) invokes the
 * button's command, if any, then fires actionPerformed.
 */
public class BAbstractButton extends BWidget
{
  public static final Property text = newProperty(0, "", null);
  public static final Property image = newProperty(0, BImage.NULL, null);
  public static final Property font = newProperty(0, BFont.DEFAULT, null);
  public static final Property foreground = newProperty(0, BBrush.make("black"), null);
  public static final Property background = newProperty(0, BBrush.NULL, null);
  public static final Property halign = newProperty(0, javax.baja.ui.enums.BHalign.center, null);

  public BAbstractButton() { }
  public BAbstractButton(String s) { setText(s); }

  public String getText() { return getString(text); }
  public void setText(String v) { setString(text, v == null ? "" : v, null); }
  public BImage getImage() { return (BImage)get(image); }
  public void setImage(BImage v) { set(image, v == null ? BImage.NULL : v, null); }
  public BFont getFont() { return (BFont)get(font); }
  public void setFont(BFont v) { set(font, v, null); }
  public BBrush getForeground() { return (BBrush)get(foreground); }
  public void setForeground(BBrush v) { set(foreground, v, null); }
  public BBrush getBackground() { return (BBrush)get(background); }
  public void setBackground(BBrush v) { set(background, v, null); }

  public javax.baja.ui.enums.BHalign getHalign() { return (javax.baja.ui.enums.BHalign)get(halign); }
  public void setHalign(javax.baja.ui.enums.BHalign v) { set(halign, v, null); }

  /** Blinking draws attention; only the state is kept. */
  public boolean getBlink() { return blink; }
  public void setBlink(boolean b) { blink = b; }

  public Command getCommand() { return command; }
  public void setCommand(Command c) { setCommand(c, true, true); }

  /** Uses c for clicks; its label and icon become the button's when asked. */
  public void setCommand(Command c, boolean useLabel, boolean useIcon)
  {
    command = c;
    if (c == null) return;
    if (useLabel && c.getLabel() != null) setText(c.getLabel());
    if (useIcon && c.getIcon() != null && !c.getIcon().isNull()) setImage(c.getIcon());
    if (c instanceof ToggleCommand) syncSelected(((ToggleCommand)c).isSelected());
  }

  public boolean isFocusTraversable() { return true; }

  /** A user's click: invokes the command (when enabled) and fires actionPerformed. */
  public void press()
  {
    if (!isEnabled()) return;
    doPress();
    if (command != null && command.isEnabled()) command.invoke();
    fireActionPerformed(new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this));
  }

  /** What a click does before the command runs (toggle buttons change their state). */
  protected void doPress() { }

  /** A toggle command changed its state. */
  void syncSelected(boolean b) { }

  public void mouseReleased(BMouseEvent e) { if (e.getClickCount() >= 0) press(); }

  public void keyTyped(BKeyEvent e)
  {
    if (e.getKeyChar() == ' ' || e.getKeyChar() == '\n') { e.consume(); press(); }
  }

  public String toString() { return getText(); }

  private Command command;
  private boolean blink;

  public static final Type TYPE = Sys.loadType(BAbstractButton.class);
  public Type getType() { return TYPE; }
}
