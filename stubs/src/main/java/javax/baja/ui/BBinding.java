/* Stand-in for the Niagara framework (javax.baja.ui.BBinding), written from this project's callers. */
package javax.baja.ui;

import javax.baja.naming.BOrd;
import javax.baja.naming.OrdTarget;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Binds its parent widget to the object its ord resolves to. */
public class BBinding extends BComponent
{
  public static final Property ord = newProperty(0, BOrd.DEFAULT, null);

  public BBinding() { }

  public BOrd getOrd() { return (BOrd)get(ord); }
  public void setOrd(BOrd v) { set(ord, v, null); }

  /** The widget this binding sits on. */
  public BWidget getWidget()
  {
    javax.baja.sys.BComplex p = getParent();
    return p instanceof BWidget ? (BWidget)p : null;
  }

  public boolean isBound() { return getOrd() != null && !getOrd().isNull(); }

  /** The target of the ord, resolved from the widget (or this binding). */
  public OrdTarget getTarget()
  {
    BWidget w = getWidget();
    return getOrd().resolve(w != null ? (BComponent)w : this);
  }

  public static final Type TYPE = Sys.loadType(BBinding.class);
  public Type getType() { return TYPE; }
}
