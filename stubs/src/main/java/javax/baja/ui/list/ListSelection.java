/* Stand-in for the Niagara framework (javax.baja.ui.list.ListSelection), written from this project's callers. */
package javax.baja.ui.list;

import java.util.Iterator;
import java.util.TreeSet;

/** The selected indices of a list (one at most unless the list allows multiple selection). */
public class ListSelection
{
  ListSelection(BList list) { this.list = list; }

  public boolean isSelected(int i) { return set.contains(new Integer(i)); }

  public void select(int i)
  {
    if (!list.isMultipleSelection()) set.clear();
    if (i >= 0) set.add(new Integer(i));
  }

  public void deselectAll() { set.clear(); }
  public boolean isEmpty() { return set.isEmpty(); }

  /** The lowest selected index, or -1. */
  public int getFirst() { return set.isEmpty() ? -1 : ((Integer)set.first()).intValue(); }

  public int[] getIndices()
  {
    int[] r = new int[set.size()];
    int k = 0;
    for (Iterator it = set.iterator(); it.hasNext();) r[k++] = ((Integer)it.next()).intValue();
    return r;
  }

  void trim(int count) { while (!set.isEmpty() && ((Integer)set.last()).intValue() >= count) set.remove(set.last()); }

  private final BList list;
  private final TreeSet set = new TreeSet();
}
