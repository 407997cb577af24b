/* Stand-in for the Niagara framework (javax.baja.ui.table.TableSelection), written from this project's callers. */
package javax.baja.ui.table;

import java.util.TreeSet;
import java.util.Iterator;

/** The selected rows of a table. */
public class TableSelection
{
  TableSelection(BTable table) { this.table = table; }

  public int[] getRows()
  {
    int[] r = new int[rows.size()];
    int i = 0;
    for (Iterator it = rows.iterator(); it.hasNext();) r[i++] = ((Integer)it.next()).intValue();
    return r;
  }

  public boolean isSelected(int row) { return rows.contains(new Integer(row)); }
  public void select(int row) { rows.add(new Integer(row)); }
  public void deselect(int row) { rows.remove(new Integer(row)); }
  public void selectAll() { for (int i = 0; i < table.getModel().getRowCount(); i++) select(i); }
  public void deselectAll() { rows.clear(); }

  void trim(int count) { while (!rows.isEmpty() && ((Integer)rows.last()).intValue() >= count) rows.remove(rows.last()); }

  private final BTable table;
  private final TreeSet rows = new TreeSet();
}
