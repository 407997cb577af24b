/* Stand-in for the Niagara framework (javax.baja.ui.pane.BLabelPane), written from this project's callers. */
package javax.baja.ui.pane;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;

/** A label widget over a content widget (a tab of a tabbed pane). */
public class BLabelPane extends BPane
{
  public static final Property label = newProperty(0, new BLabel(), null);
  public static final Property content = newProperty(0, new BNullWidget(), null);

  public BLabelPane() { }
  public BLabelPane(BWidget l, BWidget c) { setLabel(l); setContent(c); }
  public BLabelPane(String l, BWidget c) { this(new BLabel(l), c); }

  public BWidget getLabel() { return (BWidget)get(label); }
  public void setLabel(BWidget v) { set(label, orNull(v), null); }
  public BWidget getContent() { return (BWidget)get(content); }
  public void setContent(BWidget v) { set(content, orNull(v), null); }

  public void doLayout(BWidget[] kids)
  {
    BWidget l = getLabel();
    l.setBounds(0, 0, getWidth(), l.getPreferredHeight());
    getContent().setBounds(0, l.getPreferredHeight(), getWidth(), Math.max(0, getHeight() - l.getPreferredHeight()));
  }

  public static final Type TYPE = Sys.loadType(BLabelPane.class);
  public Type getType() { return TYPE; }
}
