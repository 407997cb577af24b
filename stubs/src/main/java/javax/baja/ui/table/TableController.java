/* Stand-in for the Niagara framework (javax.baja.ui.table.TableController), written from this project's callers. */
package javax.baja.ui.table;

import javax.baja.ui.event.BMouseEvent;

/**
 * Handles a table's mouse input: a press selects the row under it (rows are rowHeight tall
 * below a header row of the same height; control toggles the row).
 */
public class TableController
{
  public TableController() { }

  void setTable(BTable t) { table = t; }

  /** The column under the mouse at the last event, or -1 (outside the columns). */
  public int getMouseOverColumn() { return overColumn; }

  public void mousePressed(BMouseEvent e)
  {
    track(e);
    if (table == null || overRow < 0) return;
    if (!e.isControlDown()) table.getSelection().deselectAll();
    if (e.isControlDown() && table.getSelection().isSelected(overRow)) table.getSelection().deselect(overRow);
    else table.getSelection().select(overRow);
  }

  public void mouseReleased(BMouseEvent e) { track(e); }
  public void mouseMoved(BMouseEvent e) { track(e); }

  private void track(BMouseEvent e)
  {
    overRow = -1;
    overColumn = -1;
    if (table == null) return;
    TableModel m = table.getModel();
    int cols = m.getColumnCount();
    double cw = cols == 0 || table.getWidth() <= 0 ? 0 : table.getWidth() / cols;
    int row = (int)Math.floor(e.getY() / BTable.ROW_HEIGHT) - 1;
    int col = cw == 0 ? -1 : (int)Math.floor(e.getX() / cw);
    if (row >= 0 && row < m.getRowCount() && col >= 0 && col < cols) { overRow = row; overColumn = col; }
  }

  private BTable table;
  private int overColumn = -1, overRow = -1;
}
