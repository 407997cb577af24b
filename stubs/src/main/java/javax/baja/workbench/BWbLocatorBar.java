/* Stand-in for the Niagara framework (javax.baja.workbench.BWbLocatorBar), written from this project's callers. */
package javax.baja.workbench;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** The ord locator bar of a shell. */
public class BWbLocatorBar extends BWidget
{
  public BWbLocatorBar() { }

  public static final Type TYPE = Sys.loadType(BWbLocatorBar.class);
  public Type getType() { return TYPE; }
}
