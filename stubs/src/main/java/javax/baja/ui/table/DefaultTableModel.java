/* Stand-in for the Niagara framework (javax.baja.ui.table.DefaultTableModel), written from this project's callers. */
package javax.baja.ui.table;

import java.util.ArrayList;

/** A table model holding rows of values under fixed column names. */
public class DefaultTableModel extends TableModel
{
  public DefaultTableModel(String[] columnNames) { this.columns = columnNames.clone(); }

  public int getRowCount() { return rows.size(); }
  public int getColumnCount() { return columns.length; }
  public Object getValueAt(int row, int col) { return ((Object[])rows.get(row))[col]; }

  public void addRow(Object[] row)
  {
    Object[] r = new Object[columns.length];
    System.arraycopy(row, 0, r, 0, Math.min(row.length, r.length));
    rows.add(r);
  }
  public void removeRow(int index) { rows.remove(index); }
  public void removeAllRows() { rows.clear(); }
  public void set(int row, int col, Object value) { ((Object[])rows.get(row))[col] = value; }

  public Object[] getColumnValues(int col)
  {
    Object[] v = new Object[rows.size()];
    for (int i = 0; i < v.length; i++) v[i] = getValueAt(i, col);
    return v;
  }

  private final String[] columns;
  private final ArrayList rows = new ArrayList();
}
