/* Stand-in for the Niagara framework (javax.baja.ui.pane.BBorderPane), written from this project's callers. */
package javax.baja.ui.pane;

import javax.baja.gx.BBrush;
import javax.baja.gx.BInsets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BWidget;

/** One content widget inside margin, border and padding. */
public class BBorderPane extends BPane
{
  public static final Property content = newProperty(0, new javax.baja.ui.BNullWidget(), null);
  public static final Property margin = newProperty(0, BInsets.make(0), null);
  public static final Property padding = newProperty(0, BInsets.make(0), null);
  public static final Property border = newProperty(0, BBorder.none, null);
  public static final Property fill = newProperty(0, BBrush.NULL, null);
  /** A title widget shown in the top edge of the border. */
  public static final Property label = newProperty(0, new javax.baja.ui.BNullWidget(), null);

  public BBorderPane() { }
  public BBorderPane(BWidget c) { setContent(c); }
  public BBorderPane(BWidget c, BInsets pad) { setContent(c); setPadding(pad); }
  public BBorderPane(BWidget c, BBorder b) { setContent(c); setBorder(b); }
  public BBorderPane(BWidget c, BBorder b, BInsets pad) { setContent(c); setBorder(b); setPadding(pad); }
  public BBorderPane(BWidget c, String title) { setContent(c); setBorder(BBorder.solid); setLabel(new javax.baja.ui.BLabel(title)); }
  public BBorderPane(BWidget c, BWidget title, BBorder b) { setContent(c); setLabel(title); setBorder(b); }
  public BBorderPane(BWidget c, double top, double right, double bottom, double left) { setContent(c); setPadding(BInsets.make(top, right, bottom, left)); }

  public BWidget getContent() { return (BWidget)get(content); }
  public void setContent(BWidget v) { set(content, orNull(v), null); }
  public BInsets getMargin() { return (BInsets)get(margin); }
  public void setMargin(BInsets v) { set(margin, v, null); }
  public BInsets getPadding() { return (BInsets)get(padding); }
  public void setPadding(BInsets v) { set(padding, v, null); }
  public BBorder getBorder() { return (BBorder)get(border); }
  public void setBorder(BBorder v) { set(border, v, null); }
  public BWidget getLabel() { return (BWidget)get(label); }
  public void setLabel(BWidget v) { set(label, orNull(v), null); }
  public BBrush getFill() { return (BBrush)get(fill); }
  public void setFill(BBrush v) { set(fill, v, null); }

  private BInsets total()
  {
    BInsets m = getMargin(), p = getPadding(), b = getBorder().getInsets();
    BWidget l = getLabel();
    double lh = l.isNull() ? 0 : l.getPreferredHeight();
    return BInsets.make(m.top + p.top + Math.max(b.top, lh), m.right + p.right + b.right, m.bottom + p.bottom + b.bottom, m.left + p.left + b.left);
  }

  public void computePreferredSize()
  {
    getLabel().computePreferredSize();
    BWidget c = getContent();
    c.computePreferredSize();
    BInsets t = total();
    setPreferredSize(c.getPreferredWidth() + t.left + t.right, c.getPreferredHeight() + t.top + t.bottom);
  }

  public void doLayout(BWidget[] kids)
  {
    BInsets t = total();
    BWidget l = getLabel();
    if (!l.isNull()) l.setBounds(t.left, getMargin().top, l.getPreferredWidth(), l.getPreferredHeight());
    getContent().setBounds(t.left, t.top, Math.max(0, getWidth() - t.left - t.right), Math.max(0, getHeight() - t.top - t.bottom));
  }

  public static final Type TYPE = Sys.loadType(BBorderPane.class);
  public Type getType() { return TYPE; }
}
