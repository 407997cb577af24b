/* Stand-in for the Niagara framework (javax.baja.ui.list.DefaultListModel), written from this project's callers. */
package javax.baja.ui.list;

import java.util.ArrayList;
import javax.baja.gx.BImage;

/** A list model holding its items (and their images) in order. */
public class DefaultListModel extends ListModel
{
  public DefaultListModel() { }

  public int getItemCount() { return items.size(); }
  public Object getItem(int index) { return items.get(index); }

  public void addItem(Object item) { addItem(null, item); }
  public void addItem(BImage img, Object item) { items.add(item); images.add(img); updateList(); }
  public void insertItem(int index, Object item) { items.add(index, item); images.add(index, null); updateList(); }
  public void setItem(int index, Object item) { items.set(index, item); updateList(); }
  public void removeItem(int index) { items.remove(index); images.remove(index); updateList(); }
  public void removeItem(Object item) { int i = indexOfItem(item); if (i >= 0) removeItem(i); }
  public void removeAllItems() { items.clear(); images.clear(); updateList(); }

  public Object[] getItems() { return items.toArray(); }

  private final ArrayList items = new ArrayList();
  private final ArrayList images = new ArrayList();
}
