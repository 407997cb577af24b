/* Stand-in for the Niagara framework (javax.baja.ui.BListDropDown), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.list.BList;

/**
 * A drop down showing one item of its list. A user's choice in the list ({@code getList().select(i)})
 * fires actionPerformed on the list and then on the drop down, then modified on the drop down; program changes fire nothing.
 */
public class BListDropDown extends BWidget
{
  public static final Property editable = newProperty(0, false, null);

  public BListDropDown()
  {
    list = new BList()
    {
      public void select(int i)
      {
        super.select(i);
        if (isEnabled()) BListDropDown.this.userSelected();
      }
    };
    add("list", list); // the list's parent is the drop down, as callers read it from a list event
  }

  public boolean getEditable() { return getBoolean(editable); }
  public void setEditable(boolean v) { setBoolean(editable, v, null); }

  public BList getList() { return list; }

  /** The widget showing the selected item (a label holding its text). */
  public BWidget getDisplayWidget()
  {
    Object o = list.getSelectedItem();
    display.setText(o == null ? "" : list.getItemText(list.getSelectedIndex()));
    return display;
  }

  public int getSelectedIndex() { return list.getSelectedIndex(); }
  public void setSelectedIndex(int i) { list.setSelectedIndex(i); }
  public Object getSelectedItem() { return list.getSelectedItem(); }
  public void setSelectedItem(Object o) { list.setSelectedItem(o); }

  private void userSelected()
  {
    fireActionPerformed(new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this));
    fireModified(new BWidgetEvent(BWidgetEvent.MODIFIED, this));
  }

  public boolean isFocusTraversable() { return true; }

  private final BList list;
  private final BLabel display = new BLabel();

  public static final Type TYPE = Sys.loadType(BListDropDown.class);
  public Type getType() { return TYPE; }
}
