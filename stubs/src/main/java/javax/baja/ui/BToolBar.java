/* Stand-in for the Niagara framework (javax.baja.ui.BToolBar), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A bar of buttons: add(name, command) adds a button for the command. */
public class BToolBar extends BWidget
{
  public BToolBar() { }

  public BButton add(String name, Command c)
  {
    BButton b = new BButton(c, false, true);
    add(name, b);
    return b;
  }

  /** Removes every child whose name is not listed. */
  public void keep(String[] names)
  {
    java.util.List keep = java.util.Arrays.asList(names);
    javax.baja.sys.Property[] p = getDynamicPropertiesArray();
    for (int i = 0; i < p.length; i++) if (!keep.contains(p[i].getName())) remove(p[i]);
  }

  public static final Type TYPE = Sys.loadType(BToolBar.class);
  public Type getType() { return TYPE; }
}
