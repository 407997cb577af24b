/* Stand-in for the Niagara framework (javax.baja.ui.pane.BEdgePane), written from this project's callers. */
package javax.baja.ui.pane;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;

/** Five places: top, bottom, left, right and center. */
public class BEdgePane extends BPane
{
  public static final Property top = newProperty(0, new BNullWidget(), null);
  public static final Property bottom = newProperty(0, new BNullWidget(), null);
  public static final Property left = newProperty(0, new BNullWidget(), null);
  public static final Property right = newProperty(0, new BNullWidget(), null);
  public static final Property center = newProperty(0, new BNullWidget(), null);

  public BEdgePane() { }
  public BEdgePane(BWidget t, BWidget b, BWidget l, BWidget r, BWidget c) { setTop(t); setBottom(b); setLeft(l); setRight(r); setCenter(c); }

  public BWidget getTop() { return (BWidget)get(top); }
  public void setTop(BWidget v) { set(top, orNull(v), null); }
  public BWidget getBottom() { return (BWidget)get(bottom); }
  public void setBottom(BWidget v) { set(bottom, orNull(v), null); }
  public BWidget getLeft() { return (BWidget)get(left); }
  public void setLeft(BWidget v) { set(left, orNull(v), null); }
  public BWidget getRight() { return (BWidget)get(right); }
  public void setRight(BWidget v) { set(right, orNull(v), null); }
  public BWidget getCenter() { return (BWidget)get(center); }
  public void setCenter(BWidget v) { set(center, orNull(v), null); }

  public void computePreferredSize()
  {
    BWidget t = getTop(), b = getBottom(), l = getLeft(), r = getRight(), c = getCenter();
    t.computePreferredSize(); b.computePreferredSize(); l.computePreferredSize(); r.computePreferredSize(); c.computePreferredSize();
    double midW = l.getPreferredWidth() + c.getPreferredWidth() + r.getPreferredWidth();
    double midH = Math.max(c.getPreferredHeight(), Math.max(l.getPreferredHeight(), r.getPreferredHeight()));
    setPreferredSize(Math.max(midW, Math.max(t.getPreferredWidth(), b.getPreferredWidth())), t.getPreferredHeight() + midH + b.getPreferredHeight());
  }

  public void doLayout(BWidget[] kids)
  {
    BWidget t = getTop(), b = getBottom(), l = getLeft(), r = getRight(), c = getCenter();
    double w = getWidth(), h = getHeight();
    double th = t.getPreferredHeight(), bh = b.getPreferredHeight(), lw = l.getPreferredWidth(), rw = r.getPreferredWidth();
    t.setBounds(0, 0, w, th);
    b.setBounds(0, h - bh, w, bh);
    l.setBounds(0, th, lw, h - th - bh);
    r.setBounds(w - rw, th, rw, h - th - bh);
    c.setBounds(lw, th, Math.max(0, w - lw - rw), Math.max(0, h - th - bh));
  }

  public static final Type TYPE = Sys.loadType(BEdgePane.class);
  public Type getType() { return TYPE; }
}
