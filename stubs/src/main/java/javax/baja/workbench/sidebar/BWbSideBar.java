/* Stand-in for the Niagara framework (javax.baja.workbench.sidebar.BWbSideBar), written from this project's callers. */
package javax.baja.workbench.sidebar;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** A side bar of a shell. */
public class BWbSideBar extends BWidget
{
  public BWbSideBar() { }

  public static final Type TYPE = Sys.loadType(BWbSideBar.class);
  public Type getType() { return TYPE; }
}
