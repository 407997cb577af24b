/* Stand-in for the Niagara framework (javax.baja.ui.BCheckBox), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A check box. */
public class BCheckBox extends BToggleButton
{
  public BCheckBox() { }
  public BCheckBox(String s) { super(s); }
  public BCheckBox(String s, boolean sel) { super(s, sel); }
  public BCheckBox(ToggleCommand c) { super(c); }
  public BCheckBox(ToggleCommand c, boolean useLabel, boolean useIcon) { super(c, useLabel, useIcon); }

  public static final Type TYPE = Sys.loadType(BCheckBox.class);
  public Type getType() { return TYPE; }
}
