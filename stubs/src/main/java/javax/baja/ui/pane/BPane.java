/* Stand-in for the Niagara framework (javax.baja.ui.pane.BPane), written from this project's callers. */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;

/** Base of the layout panes: they place their child widgets (positions only; nothing is drawn). */
public class BPane extends BWidget
{
  public BPane() { }

  /** A null child stands for an empty place. */
  protected static BWidget orNull(BWidget w) { return w == null ? new BNullWidget() : w; }

  public static final Type TYPE = Sys.loadType(BPane.class);
  public Type getType() { return TYPE; }
}
