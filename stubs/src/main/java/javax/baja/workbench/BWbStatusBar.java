/* Stand-in for the Niagara framework (javax.baja.workbench.BWbStatusBar), written from this project's callers. */
package javax.baja.workbench;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** The status bar of a shell. */
public class BWbStatusBar extends BWidget
{
  public BWbStatusBar() { }

  public static final Type TYPE = Sys.loadType(BWbStatusBar.class);
  public Type getType() { return TYPE; }
}
