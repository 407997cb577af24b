/* Stand-in for the Niagara framework (javax.baja.ui.pane.BSplitPane), written from this project's callers. */
package javax.baja.ui.pane;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BOrientation;

/** Two widgets either side of a divider at dividerPosition (percent of the pane). */
public class BSplitPane extends BPane
{
  public static final Property orientation = newProperty(0, BOrientation.horizontal, null);
  public static final Property dividerPosition = newProperty(0, 50.0, null);
  public static final Property dividerWidth = newProperty(0, 4.0, null);
  public static final Property moveableDivider = newProperty(0, true, null);
  public static final Property widget1 = newProperty(0, new BNullWidget(), null);
  public static final Property widget2 = newProperty(0, new BNullWidget(), null);

  public BSplitPane() { }
  public BSplitPane(BWidget w1, BWidget w2) { setWidget1(w1); setWidget2(w2); }
  public BSplitPane(BOrientation o, double pos) { setOrientation(o); setDividerPosition(pos); }
  public BSplitPane(BOrientation o, double pos, BWidget w1, BWidget w2) { this(o, pos); setWidget1(w1); setWidget2(w2); }

  public BOrientation getOrientation() { return (BOrientation)get(orientation); }
  public void setOrientation(BOrientation v) { set(orientation, v, null); }
  public double getDividerPosition() { return getDouble(dividerPosition); }
  public void setDividerPosition(double v) { setDouble(dividerPosition, v, null); }
  public double getDividerWidth() { return getDouble(dividerWidth); }
  public void setDividerWidth(double v) { setDouble(dividerWidth, v, null); }
  public boolean getMoveableDivider() { return getBoolean(moveableDivider); }
  public void setMoveableDivider(boolean v) { setBoolean(moveableDivider, v, null); }
  public BWidget getWidget1() { return (BWidget)get(widget1); }
  public void setWidget1(BWidget v) { set(widget1, orNull(v), null); }
  public BWidget getWidget2() { return (BWidget)get(widget2); }
  public void setWidget2(BWidget v) { set(widget2, orNull(v), null); }

  /**
   * moveableDivider has no effect in this stub, which handles no input, so the divider moves only
   * through setDividerPosition. In Niagara's BSplitPane the user can drag the divider while
   * moveableDivider is true.
   */
  public void doLayout(BWidget[] kids)
  {
    boolean h = getOrientation() == BOrientation.horizontal;
    double total = h ? getWidth() : getHeight(), d = getDividerWidth();
    double first = Math.max(0, (total - d) * getDividerPosition() / 100.0);
    if (h) { getWidget1().setBounds(0, 0, first, getHeight()); getWidget2().setBounds(first + d, 0, Math.max(0, total - first - d), getHeight()); }
    else { getWidget1().setBounds(0, 0, getWidth(), first); getWidget2().setBounds(0, first + d, getWidth(), Math.max(0, total - first - d)); }
  }

  public static final Type TYPE = Sys.loadType(BSplitPane.class);
  public Type getType() { return TYPE; }
}
