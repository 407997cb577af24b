/* Stand-in for the Niagara framework (javax.baja.ui.pane.BFlowPane), written from this project's callers. */
package javax.baja.ui.pane;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;

/** Children side by side in slot order, wrapping at the pane's width. */
public class BFlowPane extends BPane
{
  public static final Property align = newProperty(0, BHalign.center, null);
  public static final Property hgap = newProperty(0, 4.0, null);
  public static final Property vgap = newProperty(0, 4.0, null);

  public BFlowPane() { }
  public BFlowPane(BHalign h) { setAlign(h); }
  public BFlowPane(BHalign h, double hg, double vg) { setAlign(h); setHgap(hg); setVgap(vg); }

  public BHalign getAlign() { return (BHalign)get(align); }
  public void setAlign(BHalign v) { set(align, v, null); }
  public double getHgap() { return getDouble(hgap); }
  public void setHgap(double v) { setDouble(hgap, v, null); }
  public double getVgap() { return getDouble(vgap); }
  public void setVgap(double v) { setDouble(vgap, v, null); }

  public void computePreferredSize()
  {
    BWidget[] kids = getChildWidgets();
    double w = 0, h = 0;
    for (int i = 0; i < kids.length; i++)
    {
      kids[i].computePreferredSize();
      w += kids[i].getPreferredWidth() + (i > 0 ? getHgap() : 0);
      h = Math.max(h, kids[i].getPreferredHeight());
    }
    setPreferredSize(w, h);
  }

  /**
   * align is ignored here, so every row starts at the left edge. Niagara's BFlowPane places each
   * row according to it.
   */
  public void doLayout(BWidget[] kids)
  {
    double x = 0, y = 0, rowH = 0;
    for (int i = 0; i < kids.length; i++)
    {
      double kw = kids[i].getPreferredWidth(), kh = kids[i].getPreferredHeight();
      if (x > 0 && getWidth() > 0 && x + kw > getWidth()) { x = 0; y += rowH + getVgap(); rowH = 0; }
      kids[i].setBounds(x, y, kw, kh);
      x += kw + getHgap();
      rowH = Math.max(rowH, kh);
    }
  }

  public static final Type TYPE = Sys.loadType(BFlowPane.class);
  public Type getType() { return TYPE; }
}
