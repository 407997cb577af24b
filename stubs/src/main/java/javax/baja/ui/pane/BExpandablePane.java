/* Stand-in for the Niagara framework (javax.baja.ui.pane.BExpandablePane), written from this project's callers. */
package javax.baja.ui.pane;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;

/** A summary widget always shown and an expansion widget shown while expanded. */
public class BExpandablePane extends BPane
{
  public static final Property summary = newProperty(0, new BNullWidget(), null);
  public static final Property expansion = newProperty(0, new BNullWidget(), null);
  public static final Property expanded = newProperty(0, false, null);
  public static final Property summaryBackground = newProperty(0, javax.baja.gx.BBrush.NULL, null);
  public static final Property expanderHalign = newProperty(0, javax.baja.ui.enums.BHalign.left, null);

  public BExpandablePane() { }
  public BExpandablePane(BWidget s, BWidget e) { setSummary(s); setExpansion(e); }

  public BWidget getSummary() { return (BWidget)get(summary); }
  public void setSummary(BWidget v) { set(summary, orNull(v), null); }
  public BWidget getExpansion() { return (BWidget)get(expansion); }
  public void setExpansion(BWidget v) { set(expansion, orNull(v), null); }
  public javax.baja.gx.BBrush getSummaryBackground() { return (javax.baja.gx.BBrush)get(summaryBackground); }
  public void setSummaryBackground(javax.baja.gx.BBrush v) { set(summaryBackground, v, null); }
  public javax.baja.ui.enums.BHalign getExpanderHalign() { return (javax.baja.ui.enums.BHalign)get(expanderHalign); }
  public void setExpanderHalign(javax.baja.ui.enums.BHalign v) { set(expanderHalign, v, null); }
  public boolean getExpanded() { return getBoolean(expanded); }
  public boolean isExpanded() { return getExpanded(); }
  /**
   * This stub handles no input, so the pane opens or closes only through setExpanded. Niagara's
   * pane also toggles it from its expander control.
   */
  public void setExpanded(boolean v) { setBoolean(expanded, v, null); getExpansion().setVisible(v); }

  public void computePreferredSize()
  {
    BWidget s = getSummary(), e = getExpansion();
    s.computePreferredSize();
    e.computePreferredSize();
    double h = s.getPreferredHeight() + (isExpanded() ? e.getPreferredHeight() : 0);
    setPreferredSize(Math.max(s.getPreferredWidth(), isExpanded() ? e.getPreferredWidth() : 0), h);
  }

  public void doLayout(BWidget[] kids)
  {
    BWidget s = getSummary();
    s.setBounds(0, 0, getWidth(), s.getPreferredHeight());
    getExpansion().setBounds(0, s.getPreferredHeight(), getWidth(), isExpanded() ? getExpansion().getPreferredHeight() : 0);
  }

  public static final Type TYPE = Sys.loadType(BExpandablePane.class);
  public Type getType() { return TYPE; }
}
