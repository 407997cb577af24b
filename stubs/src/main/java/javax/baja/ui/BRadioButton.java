/* Stand-in for the Niagara framework (javax.baja.ui.BRadioButton), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A radio button; in a ToggleCommandGroup only one is selected, and a click never turns it off unless allowed. */
public class BRadioButton extends BToggleButton
{
  public BRadioButton() { }
  public BRadioButton(String s) { super(s); }
  public BRadioButton(String s, boolean sel) { super(s, sel); }
  public BRadioButton(ToggleCommand c) { super(c); }
  public BRadioButton(ToggleCommand c, boolean sel, boolean allowTurnOff)
  {
    super(c);
    this.allowTurnOff = allowTurnOff;
    setSelected(sel);
  }
  public BRadioButton(ToggleCommandGroup g, String s) { this(g, s, false); }
  public BRadioButton(ToggleCommandGroup g, String s, boolean sel)
  {
    ToggleCommand c = new ToggleCommand(this, s);
    g.add(c);
    setCommand(c, true, false);
    setSelected(sel);
  }

  protected void doPress()
  {
    if (getSelected() && !allowTurnOff) return;
    super.doPress();
  }

  public void press()
  {
    if (getSelected() && !allowTurnOff && getCommand() instanceof ToggleCommand)
    {
      // already on: nothing toggles, the click is still an action
      if (isEnabled()) fireActionPerformed(new javax.baja.ui.event.BWidgetEvent(javax.baja.ui.event.BWidgetEvent.ACTION_PERFORMED, this));
      return;
    }
    super.press();
  }

  private boolean allowTurnOff;

  public static final Type TYPE = Sys.loadType(BRadioButton.class);
  public Type getType() { return TYPE; }
}
