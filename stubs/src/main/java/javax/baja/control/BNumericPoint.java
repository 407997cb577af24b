/* Stand-in for the Niagara framework (javax.baja.control.BNumericPoint), written from this project's callers. */
package javax.baja.control;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A numeric point. */
public class BNumericPoint extends BControlPoint
{
  public static final Property out = newProperty(1 | 2, new BStatusNumeric(), null);

  public BStatusNumeric getOut() { return (BStatusNumeric)get(out); }
  /** The out value. */
  public double getNumeric() { return getOut().getValue(); }

  public static final Type TYPE = Sys.loadType(BNumericPoint.class);
  public Type getType() { return TYPE; }
}
