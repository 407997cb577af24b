/* Stand-in for the Niagara framework (javax.baja.workbench.view.BWbView), written from this project's callers. */
package javax.baja.workbench.view;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BToolBar;
import javax.baja.ui.BWidget;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.BWbShell;

/** A view in the workbench: loaded with a value, activated while shown (see BWbShell.setActiveView). */
public class BWbView extends BWbEditor
{
  public BWbView() { }

  /** The shell showing this view (set when it is activated in one), else the shell above it. */
  public BWbShell getWbShell()
  {
    if (shell != null) return shell;
    return BWbShell.getWbShell(this);
  }
  public void setWbShell(BWbShell s) { shell = s; }

  public void activated() { }
  public void deactivated() { }

  public BToolBar getViewToolBar() { return null; }

  /** Saves the view's current value (saveValue). */
  public void save() throws Exception { saveValue(); }

  private BWbShell shell;

  public static final Type TYPE = Sys.loadType(BWbView.class);
  public Type getType() { return TYPE; }
}
