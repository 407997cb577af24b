/* Stand-in for the Niagara framework (javax.baja.ui.table.TableModel), written from this project's callers. */
package javax.baja.ui.table;

/** The rows and columns shown by a BTable. */
public abstract class TableModel
{
  public abstract int getRowCount();
  public abstract int getColumnCount();
  public abstract Object getValueAt(int row, int col);

  void setTable(BTable t) { table = t; }

  /** Tells the table the data changed. */
  public void updateTable() { if (table != null) table.modelChanged(); }

  private BTable table;
}
