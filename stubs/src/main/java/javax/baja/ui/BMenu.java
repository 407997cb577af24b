/* Stand-in for the Niagara framework (javax.baja.ui.BMenu), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A menu: its items are child widgets (BMenuItem, BSeparator, sub menus). */
public class BMenu extends BWidget
{
  public static final Property text = newProperty(0, "", null);

  public BMenu() { }
  public BMenu(String s) { setText(s); }

  public String getText() { return getString(text); }
  public void setText(String v) { setString(text, v, null); }

  /** Adds an item for the command under the slot name and returns it. */
  public BMenuItem add(String name, Command c)
  {
    BMenuItem mi = new BMenuItem(c);
    add(name, mi);
    return mi;
  }

  /** The menu popped up last: a user picks one of its items next. */
  public static BMenu opened;

  /** Pops the menu up at a mouse event (printed, and kept in {@link #opened}). */
  public void open(javax.baja.ui.event.BMouseEvent e)
  {
    opened = this;
    StringBuffer sb = new StringBuffer("[menu]");
    BWidget[] kids = getChildWidgets();
    for (int i = 0; i < kids.length; i++) if (kids[i] instanceof BAbstractButton) sb.append(" | ").append(((BAbstractButton)kids[i]).getText());
    System.out.println(sb);
  }

  public BMenuItem[] getItems() { return getChildren(BMenuItem.class); }

  public static final Type TYPE = Sys.loadType(BMenu.class);
  public Type getType() { return TYPE; }
}
