/* Stand-in for the Niagara framework (javax.baja.ui.pane.BTabbedPane), written from this project's callers. */
package javax.baja.ui.pane;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BAlign;
import javax.baja.ui.event.BWidgetEvent;

/**
 * Tabs, one BLabelPane each; the selected tab's content is visible. selectPane (a user's click
 * on a tab, or a program choosing one) goes through selectionModified, which selects the tab
 * and fires modified; setSelectedIndex only changes the selection.
 */
public class BTabbedPane extends BLabelPaneContainer
{
  public static final Property tabPlacement = newProperty(0, BAlign.top, null);
  public static final Property selectedIndex = newProperty(0, -1, null);

  public BTabbedPane() { }

  public BAlign getTabPlacement() { return (BAlign)get(tabPlacement); }
  public void setTabPlacement(BAlign v) { set(tabPlacement, v, null); }

  public void addPane(String text, BWidget c)
  {
    super.addPane(text, c);
    if (getSelectedIndex() < 0) setSelectedIndex(0);
    else c.setVisible(false);
  }

  public int getSelectedIndex() { return getInt(selectedIndex); }

  public void setSelectedIndex(int i)
  {
    setInt(selectedIndex, i, null);
    BLabelPane[] p = getPanes();
    for (int k = 0; k < p.length; k++) p[k].getContent().setVisible(k == i);
  }

  /** The content of the selected tab, or null. */
  public BWidget getSelectedPane()
  {
    int i = getSelectedIndex();
    BLabelPane[] p = getPanes();
    return i < 0 || i >= p.length ? null : p[i].getContent();
  }

  /** Selects tab i. */
  public void selectPane(int i)
  {
    BLabelPane[] p = getPanes();
    if (i >= 0 && i < p.length) selectionModified(p[i]);
  }

  /** Selects the tab showing content. */
  public void selectPane(BWidget content)
  {
    BLabelPane[] p = getPanes();
    for (int i = 0; i < p.length; i++) if (p[i].getContent() == content) { selectionModified(p[i]); return; }
  }

  /** A tab was chosen: select it and fire modified. */
  protected void selectionModified(BLabelPane lp)
  {
    BLabelPane[] p = getPanes();
    for (int i = 0; i < p.length; i++) if (p[i] == lp) setSelectedIndex(i);
    fireModified(new BWidgetEvent(BWidgetEvent.MODIFIED, this));
  }

  public static final Type TYPE = Sys.loadType(BTabbedPane.class);
  public Type getType() { return TYPE; }
}
