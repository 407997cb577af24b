/* Stand-in for the Niagara framework (javax.baja.workbench.BWbProfile), written from this project's callers. */
package javax.baja.workbench;

import javax.baja.registry.TypeInfo;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuBar;
import javax.baja.ui.BToolBar;
import javax.baja.util.Lexicon;
import javax.baja.workbench.sidebar.BWbSideBar;

/** Decides the menus, tool bar and side bars of a shell. */
public class BWbProfile extends BObject
{
  public BWbProfile() { }
  public BWbProfile(BWbShell shell) { this.shell = shell; }

  public BWbShell getShell() { return shell; }

  public boolean hasSideBar(TypeInfo type) { return true; }
  public boolean hasTools() { return true; }

  /** File, edit and view menus. */
  public BMenuBar makeMenuBar()
  {
    BMenuBar bar = new BMenuBar();
    bar.add("file", new BMenu("File"));
    bar.add("edit", new BMenu("Edit"));
    bar.add("view", new BMenu("View"));
    return bar;
  }

  public BToolBar makeToolBar() { return new BToolBar(); }
  public BWbLocatorBar makeLocatorBar() { return new BWbLocatorBar(); }
  public BWbStatusBar makeStatusBar() { return new BWbStatusBar(); }
  public BWbSideBar[] getDefaultSideBars() { return new BWbSideBar[0]; }

  public Lexicon getLexicon() { return getType().getModule().getLexicon(); }

  private BWbShell shell;

  public static final Type TYPE = Sys.loadType(BWbProfile.class);
  public Type getType() { return TYPE; }
}
