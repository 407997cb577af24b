/* Stand-in for the Niagara framework (javax.baja.control.ext.BAbstractProxyExt), written from this project's callers. */
package javax.baja.control.ext;

import javax.baja.control.BControlPoint;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The proxy extension of a control point (the "proxyExt" slot). */
public abstract class BAbstractProxyExt extends BComponent
{
  /** The point holding this extension, or null. */
  public BControlPoint getParentPoint()
  {
    return getParent() instanceof BControlPoint ? (BControlPoint)getParent() : null;
  }

  public static final Type TYPE = Sys.loadType(BAbstractProxyExt.class);
  public Type getType() { return TYPE; }
}
