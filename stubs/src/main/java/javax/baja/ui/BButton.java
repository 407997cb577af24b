/* Stand-in for the Niagara framework (javax.baja.ui.BButton), written from this project's callers. */
package javax.baja.ui;

import javax.baja.gx.BImage;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A push button. */
public class BButton extends BAbstractButton
{
  public BButton() { }
  public BButton(String s) { super(s); }
  public BButton(BImage img) { setImage(img); }
  public BButton(BImage img, String s) { setImage(img); setText(s); }
  public BButton(Command c) { setCommand(c); }
  public BButton(Command c, boolean useLabel, boolean useIcon) { setCommand(c, useLabel, useIcon); }

  public static final Type TYPE = Sys.loadType(BButton.class);
  public Type getType() { return TYPE; }
}
