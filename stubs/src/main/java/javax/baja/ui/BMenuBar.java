/* Stand-in for the Niagara framework (javax.baja.ui.BMenuBar), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A bar of menus (its child BMenus). */
public class BMenuBar extends BWidget
{
  public BMenuBar() { }

  /** Removes the named menus. */
  public void strip(String[] names)
  {
    for (int i = 0; i < names.length; i++) if (names[i] != null && get(names[i]) != null) remove(names[i]);
  }

  public BMenu[] getMenus() { return getChildren(BMenu.class); }

  public static final Type TYPE = Sys.loadType(BMenuBar.class);
  public Type getType() { return TYPE; }
}
