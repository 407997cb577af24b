/* Stand-in for the Niagara framework (javax.baja.ui.BMenuItem), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A menu entry that invokes its command when pressed. */
public class BMenuItem extends BAbstractButton
{
  public BMenuItem() { }
  public BMenuItem(Command c) { setCommand(c); }
  public BMenuItem(String text) { super(text); }

  public static final Type TYPE = Sys.loadType(BMenuItem.class);
  public Type getType() { return TYPE; }
}
