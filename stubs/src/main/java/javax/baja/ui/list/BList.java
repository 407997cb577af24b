/* Stand-in for the Niagara framework (javax.baja.ui.list.BList), written from this project's callers. */
package javax.baja.ui.list;

import javax.baja.gx.BImage;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BWidgetEvent;

/**
 * A list of items and their selection (one index unless multiple selection is on; -1 for none).
 * Program changes (setSelectedIndex...) fire nothing; a user's choice ({@link #select}, or the
 * up/down keys) fires actionPerformed (id 2).
 */
public class BList extends BWidget
{
  public BList() { this(new DefaultListModel(), new ListController()); }
  public BList(ListModel model) { this(model, new ListController()); }
  public BList(ListController controller) { this(new DefaultListModel(), controller); }
  public BList(ListModel model, ListController controller)
  {
    setModel(model);
    setController(controller);
  }

  public ListModel getModel() { return model; }
  public void setModel(ListModel m) { model = m; m.setList(this); modelChanged(); }
  public ListController getController() { return controller; }
  public void setController(ListController c) { controller = c; if (c != null) c.setList(this); }
  public void setRenderer(ListRenderer r) { renderer = r; r.setList(this); }

  public ListSelection getSelection() { return selection; }
  public boolean isMultipleSelection() { return multiple; }
  public void setMultipleSelection(boolean b) { multiple = b; }

  private DefaultListModel dm()
  {
    if (model instanceof DefaultListModel) return (DefaultListModel)model;
    throw new UnsupportedOperationException("list model is not a DefaultListModel");
  }

  public int getItemCount() { return model.getItemCount(); }
  public Object getItem(int i) { return model.getItem(i); }
  public int indexOfItem(Object item) { return model.indexOfItem(item); }
  public void addItem(Object item) { dm().addItem(item); }
  public void addItem(BImage img, Object item) { dm().addItem(img, item); }
  public void insertItem(int i, Object item) { dm().insertItem(i, item); }
  public void removeItem(int i) { dm().removeItem(i); }
  public void removeItem(Object item) { dm().removeItem(item); }
  public void removeAllItems() { dm().removeAllItems(); }

  /** The text of an item through the renderer. */
  public String getItemText(int i) { return renderer.getItemText(new ListRenderer.Item(this, i, getItem(i))); }

  public int getSelectedIndex() { return selection.getFirst(); }
  public Object getSelectedItem() { int i = getSelectedIndex(); return i < 0 ? null : getItem(i); }
  public void setSelectedIndex(int i)
  {
    selection.deselectAll();
    if (i >= 0 && i < getItemCount()) selection.select(i);
  }
  public void setSelectedItem(Object item) { setSelectedIndex(indexOfItem(item)); }

  /** Removes the selected items. */
  public void removeSelectedItems()
  {
    int[] sel = selection.getIndices();
    selection.deselectAll();
    for (int i = sel.length - 1; i >= 0; i--) removeItem(sel[i]);
  }

  /** A user's choice of item i: selects it and fires actionPerformed. */
  public void select(int i)
  {
    if (!isEnabled()) return;
    if (multiple) selection.select(i); else setSelectedIndex(i);
    fireActionPerformed(new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this));
  }

  void modelChanged()
  {
    selection.trim(getItemCount());
    relayout();
  }

  public void keyPressed(BKeyEvent e)
  {
    if (controller != null) controller.keyPressed(e);
    if (e.isConsumed()) return;
    int selected = getSelectedIndex();
    if (e.getKeyCode() == 38 && selected > 0) { e.consume(); setSelectedIndex(-1); select(selected - 1); }
    else if (e.getKeyCode() == 40 && selected < getItemCount() - 1) { e.consume(); setSelectedIndex(-1); select(selected + 1); }
  }

  public void mousePressed(BMouseEvent e) { if (controller != null) controller.mousePressed(e); }
  public void mouseReleased(BMouseEvent e) { if (controller != null) controller.mouseReleased(e); }

  public boolean isFocusTraversable() { return true; }

  private ListModel model;
  private ListController controller;
  private ListRenderer renderer = new ListRenderer();
  private final ListSelection selection = new ListSelection(this);
  private boolean multiple;

  public static final Type TYPE = Sys.loadType(BList.class);
  public Type getType() { return TYPE; }
}
