/* Stand-in for the Niagara framework (javax.baja.ui.pane.BConstrainedPane), written from this project's callers. */
package javax.baja.ui.pane;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** One content widget whose preferred size is kept within min/max (0 = no limit). */
public class BConstrainedPane extends BPane
{
  public static final Property content = newProperty(0, new javax.baja.ui.BNullWidget(), null);
  public static final Property minWidth = newProperty(0, 0.0, null);
  public static final Property minHeight = newProperty(0, 0.0, null);
  public static final Property maxWidth = newProperty(0, 0.0, null);
  public static final Property maxHeight = newProperty(0, 0.0, null);

  public BConstrainedPane() { }
  public BConstrainedPane(BWidget c) { setContent(c); }

  public BWidget getContent() { return (BWidget)get(content); }
  public void setContent(BWidget v) { set(content, orNull(v), null); }
  public double getMinWidth() { return getDouble(minWidth); }
  public void setMinWidth(double v) { setDouble(minWidth, v, null); }
  public double getMinHeight() { return getDouble(minHeight); }
  public void setMinHeight(double v) { setDouble(minHeight, v, null); }
  public double getMaxWidth() { return getDouble(maxWidth); }
  public void setMaxWidth(double v) { setDouble(maxWidth, v, null); }
  public double getMaxHeight() { return getDouble(maxHeight); }
  public void setMaxHeight(double v) { setDouble(maxHeight, v, null); }

  private static double limit(double v, double min, double max) { v = Math.max(v, min); return max > 0 ? Math.min(v, max) : v; }

  public void computePreferredSize()
  {
    BWidget c = getContent();
    c.computePreferredSize();
    setPreferredSize(limit(c.getPreferredWidth(), getMinWidth(), getMaxWidth()), limit(c.getPreferredHeight(), getMinHeight(), getMaxHeight()));
  }

  public void doLayout(BWidget[] kids) { getContent().setBounds(0, 0, getWidth(), getHeight()); }

  public static final Type TYPE = Sys.loadType(BConstrainedPane.class);
  public Type getType() { return TYPE; }
}
