/* Stand-in for the Niagara framework (javax.baja.workbench.BWbShell), written from this project's callers. */
package javax.baja.workbench;

import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.workbench.view.BWbView;

/**
 * The workbench window. hyperlink prints and records the ord it opens (see
 * com.tridium.workbench.shell.WbMain.OPENED); setActiveView shows a view: the previous one is
 * deactivated, the new one loaded with the value and activated.
 */
public class BWbShell extends BWidget implements BWidget.UiShell
{
  public BWbShell() { }

  /** The shell above a widget (or the widget itself), or null. */
  public static BWbShell getWbShell(BWidget w)
  {
    if (w == null) return null;
    BWidget.UiShell s = w.getShell();
    return s instanceof BWbShell ? (BWbShell)s : null;
  }

  public BOrd getActiveOrd() { return activeOrd; }
  public BWbView getActiveView() { return activeView; }

  /**
   * Unlike Niagara, which opens the ord, this stub only records and reports it.
   */
  public void hyperlink(BOrd ord)
  {
    activeOrd = ord;
    com.tridium.workbench.shell.WbMain.opened("hyperlink " + ord);
  }

  public void setActiveView(BWbView view, BObject value)
  {
    if (activeView != null) activeView.deactivated();
    activeView = view;
    if (view == null) return;
    view.setWbShell(this);
    view.loadValue(value);
    view.activated();
  }

  private BOrd activeOrd = BOrd.NULL;
  private BWbView activeView;

  public static final Type TYPE = Sys.loadType(BWbShell.class);
  public Type getType() { return TYPE; }
}
