/* Stand-in for the Niagara framework (javax.baja.ui.pane.BScrollPane), written from this project's callers. */
package javax.baja.ui.pane;

import javax.baja.gx.BBrush;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BScrollBarPolicy;

/** One content widget in a scrolled view (the content keeps its preferred size). */
public class BScrollPane extends BPane
{
  public static final Property content = newProperty(0, new javax.baja.ui.BNullWidget(), null);
  public static final Property hpolicy = newProperty(0, BScrollBarPolicy.asNeeded, null);
  public static final Property vpolicy = newProperty(0, BScrollBarPolicy.asNeeded, null);
  public static final Property borderPolicy = newProperty(0, BScrollBarPolicy.asNeeded, null);
  public static final Property viewportBackground = newProperty(0, BBrush.NULL, null);

  public BScrollPane() { }
  public BScrollPane(BWidget c) { setContent(c); }

  public BWidget getContent() { return (BWidget)get(content); }
  public void setContent(BWidget v) { set(content, orNull(v), null); }
  public BScrollBarPolicy getHpolicy() { return (BScrollBarPolicy)get(hpolicy); }
  public void setHpolicy(BScrollBarPolicy v) { set(hpolicy, v, null); }
  public BScrollBarPolicy getVpolicy() { return (BScrollBarPolicy)get(vpolicy); }
  public void setVpolicy(BScrollBarPolicy v) { set(vpolicy, v, null); }
  public BScrollBarPolicy getBorderPolicy() { return (BScrollBarPolicy)get(borderPolicy); }
  public void setBorderPolicy(BScrollBarPolicy v) { set(borderPolicy, v, null); }
  public BBrush getViewportBackground() { return (BBrush)get(viewportBackground); }
  public void setViewportBackground(BBrush v) { set(viewportBackground, v, null); }

  public void computePreferredSize()
  {
    BWidget c = getContent();
    c.computePreferredSize();
    setPreferredSize(c.getPreferredWidth(), c.getPreferredHeight());
  }

  /**
   * hpolicy, vpolicy and borderPolicy are only stored here, so no scroll bars are laid out and no
   * room is reserved for them. Niagara's BScrollPane shows its bars according to these policies.
   */
  public void doLayout(BWidget[] kids)
  {
    BWidget c = getContent();
    c.setBounds(0, 0, Math.max(getWidth(), c.getPreferredWidth()), Math.max(getHeight(), c.getPreferredHeight()));
  }

  public static final Type TYPE = Sys.loadType(BScrollPane.class);
  public Type getType() { return TYPE; }
}
