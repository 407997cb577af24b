/* Stand-in for the Niagara framework (javax.baja.ui.pane.BGridPane), written from this project's callers. */
package javax.baja.ui.pane;

import javax.baja.gx.BBrush;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;

/** Children in rows of columnCount cells, in slot order. */
public class BGridPane extends BPane
{
  public static final Property columnCount = newProperty(0, 2, null);
  public static final Property columnGap = newProperty(0, 0.0, null);
  public static final Property rowGap = newProperty(0, 0.0, null);
  public static final Property halign = newProperty(0, BHalign.center, null);
  public static final Property valign = newProperty(0, BValign.center, null);
  public static final Property columnAlign = newProperty(0, BHalign.left, null);
  public static final Property rowAlign = newProperty(0, BValign.center, null);
  public static final Property stretchColumn = newProperty(0, -1, null);
  public static final Property stretchRow = newProperty(0, -1, null);
  public static final Property uniformColumnWidth = newProperty(0, false, null);
  public static final Property uniformRowHeight = newProperty(0, false, null);
  public static final Property colorRows = newProperty(0, false, null);
  public static final Property bandBrush = newProperty(0, BBrush.NULL, null);

  public BGridPane() { }
  public BGridPane(int cols) { setColumnCount(cols); }
  public BGridPane(int cols, BWidget[] kids)
  {
    setColumnCount(cols);
    for (int i = 0; i < kids.length; i++) add(null, kids[i]);
  }

  public int getColumnCount() { return getInt(columnCount); }
  public void setColumnCount(int v) { setInt(columnCount, v, null); }
  public double getColumnGap() { return getDouble(columnGap); }
  public void setColumnGap(double v) { setDouble(columnGap, v, null); }
  public double getRowGap() { return getDouble(rowGap); }
  public void setRowGap(double v) { setDouble(rowGap, v, null); }
  public BHalign getHalign() { return (BHalign)get(halign); }
  public void setHalign(BHalign v) { set(halign, v, null); }
  public BValign getValign() { return (BValign)get(valign); }
  public void setValign(BValign v) { set(valign, v, null); }
  public BHalign getColumnAlign() { return (BHalign)get(columnAlign); }
  public void setColumnAlign(BHalign v) { set(columnAlign, v, null); }
  public BValign getRowAlign() { return (BValign)get(rowAlign); }
  public void setRowAlign(BValign v) { set(rowAlign, v, null); }
  public int getStretchColumn() { return getInt(stretchColumn); }
  public void setStretchColumn(int v) { setInt(stretchColumn, v, null); }
  public int getStretchRow() { return getInt(stretchRow); }
  public void setStretchRow(int v) { setInt(stretchRow, v, null); }
  public boolean getUniformColumnWidth() { return getBoolean(uniformColumnWidth); }
  public void setUniformColumnWidth(boolean v) { setBoolean(uniformColumnWidth, v, null); }
  public boolean getUniformRowHeight() { return getBoolean(uniformRowHeight); }
  public void setUniformRowHeight(boolean v) { setBoolean(uniformRowHeight, v, null); }
  public boolean getColorRows() { return getBoolean(colorRows); }
  public void setColorRows(boolean v) { setBoolean(colorRows, v, null); }
  public BBrush getBandBrush() { return (BBrush)get(bandBrush); }
  public void setBandBrush(BBrush v) { set(bandBrush, v, null); }

  private int cols() { return Math.max(1, getColumnCount()); }

  public void computePreferredSize()
  {
    BWidget[] kids = getChildWidgets();
    int cols = cols(), rows = (kids.length + cols - 1) / cols;
    double[] cw = new double[cols], rh = new double[Math.max(rows, 1)];
    for (int i = 0; i < kids.length; i++)
    {
      kids[i].computePreferredSize();
      cw[i % cols] = Math.max(cw[i % cols], kids[i].getPreferredWidth());
      rh[i / cols] = Math.max(rh[i / cols], kids[i].getPreferredHeight());
    }
    double w = 0, h = 0;
    for (int i = 0; i < cols; i++) w += cw[i];
    for (int i = 0; i < rows; i++) h += rh[i];
    setPreferredSize(w + Math.max(0, cols - 1) * getColumnGap(), h + Math.max(0, rows - 1) * getRowGap());
  }

  /**
   * Layout here ignores stretchColumn, stretchRow, both uniform sizing flags and all four
   * alignments. Each child gets exactly its column's widest and its row's tallest preferred size,
   * packed from the top left, and any extra pane space stays empty. Niagara's BGridPane uses these
   * properties to stretch and align its cells.
   */
  public void doLayout(BWidget[] kids)
  {
    int cols = cols(), rows = (kids.length + cols - 1) / cols;
    double[] cw = new double[cols], rh = new double[Math.max(rows, 1)];
    for (int i = 0; i < kids.length; i++)
    {
      cw[i % cols] = Math.max(cw[i % cols], kids[i].getPreferredWidth());
      rh[i / cols] = Math.max(rh[i / cols], kids[i].getPreferredHeight());
    }
    double y = 0;
    for (int r = 0; r < rows; r++)
    {
      double x = 0;
      for (int c = 0; c < cols && r * cols + c < kids.length; c++)
      {
        kids[r * cols + c].setBounds(x, y, cw[c], rh[r]);
        x += cw[c] + getColumnGap();
      }
      y += rh[r] + getRowGap();
    }
  }

  public static final Type TYPE = Sys.loadType(BGridPane.class);
  public Type getType() { return TYPE; }
}
