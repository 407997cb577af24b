/* Stand-in for the Niagara framework (javax.baja.ui.BToggleButton), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.event.BWidgetEvent;

/** A button with a selected state; a click toggles it (through its ToggleCommand when it has one). */
public class BToggleButton extends BAbstractButton
{
  public static final Property selected = newProperty(0, false, null);

  public BToggleButton() { }
  public BToggleButton(String s) { super(s); }
  public BToggleButton(String s, boolean sel) { super(s); setSelected(sel); }
  public BToggleButton(ToggleCommand c) { setCommand(c, true, true); }
  public BToggleButton(ToggleCommand c, boolean useLabel, boolean useIcon) { setCommand(c, useLabel, useIcon); }

  public boolean getSelected() { return getBoolean(selected); }
  public boolean isSelected() { return getSelected(); }

  /** Sets the state (and the command's); fires no event, as a program change. */
  public void setSelected(boolean b)
  {
    if (getSelected() == b) return;
    setBoolean(selected, b, null);
    Command c = getCommand();
    if (c instanceof ToggleCommand && ((ToggleCommand)c).isSelected() != b) ((ToggleCommand)c).setSelected(b);
  }

  void syncSelected(boolean b) { if (getSelected() != b) setBoolean(selected, b, null); }

  /** Without a toggle command the click toggles the state here; a toggle command does it itself. */
  protected void doPress()
  {
    if (!(getCommand() instanceof ToggleCommand)) setSelected(!getSelected());
  }

  public void press()
  {
    boolean was = getSelected();
    super.press();
    if (was != getSelected()) fireModified(new BWidgetEvent(BWidgetEvent.MODIFIED, this));
  }

  public static final Type TYPE = Sys.loadType(BToggleButton.class);
  public Type getType() { return TYPE; }
}
