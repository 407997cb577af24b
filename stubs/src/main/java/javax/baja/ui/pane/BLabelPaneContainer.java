/* Stand-in for the Niagara framework (javax.baja.ui.pane.BLabelPaneContainer), written from this project's callers. */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

/** A pane whose children are BLabelPanes (label + content), added with addPane. */
public class BLabelPaneContainer extends BPane
{
  public BLabelPaneContainer() { }

  /** Adds a BLabelPane with a label of the given text and the content. */
  public void addPane(String text, BWidget c) { add(null, new BLabelPane(new BLabel(text), c)); }

  public BLabelPane[] getPanes() { return getChildren(BLabelPane.class); }
  public int getPaneCount() { return getPanes().length; }

  public static final Type TYPE = Sys.loadType(BLabelPaneContainer.class);
  public Type getType() { return TYPE; }
}
