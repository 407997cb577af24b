/* Stand-in for the Niagara framework (javax.baja.ui.table.BTable), written from this project's callers. */
package javax.baja.ui.table;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BMouseEvent;

/** A table of a model's rows with a row selection; mouse input goes to its controller. */
public class BTable extends BWidget
{
  static final double ROW_HEIGHT = 18;

  public BTable() { this(new DefaultTableModel(new String[0])); }
  public BTable(TableModel model) { setModel(model); setController(new TableController()); }

  public TableModel getModel() { return model; }
  public void setModel(TableModel m) { model = m; m.setTable(this); }
  public TableController getController() { return controller; }
  public void setController(TableController c) { controller = c; c.setTable(this); }
  public TableSelection getSelection() { return selection; }

  void modelChanged() { selection.trim(model.getRowCount()); relayout(); }

  public void mousePressed(BMouseEvent e) { controller.mousePressed(e); }
  public void mouseReleased(BMouseEvent e) { controller.mouseReleased(e); }
  public void mouseMoved(BMouseEvent e) { controller.mouseMoved(e); }

  public void computePreferredSize() { setPreferredSize(100 * model.getColumnCount(), ROW_HEIGHT * (model.getRowCount() + 1)); }

  private TableModel model;
  private TableController controller;
  private final TableSelection selection = new TableSelection(this);

  public static final Type TYPE = Sys.loadType(BTable.class);
  public Type getType() { return TYPE; }
}
