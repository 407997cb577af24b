/* Stand-in for the Niagara framework (javax.baja.control.BEnumPoint), written from this project's callers. */
package javax.baja.control;

import javax.baja.status.BStatusEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An enum point. */
public class BEnumPoint extends BControlPoint
{
  public static final Property out = newProperty(1 | 2, new BStatusEnum(), null);

  public BStatusEnum getOut() { return (BStatusEnum)get(out); }
  /** The out value. */
  public BEnum getEnum() { return getOut().getValue(); }

  public static final Type TYPE = Sys.loadType(BEnumPoint.class);
  public Type getType() { return TYPE; }
}
