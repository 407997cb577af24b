/* Stand-in for the Niagara framework (javax.baja.control.BBooleanPoint), written from this project's callers. */
package javax.baja.control;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A boolean point. */
public class BBooleanPoint extends BControlPoint
{
  public static final Property out = newProperty(1 | 2, new BStatusBoolean(), null);

  public static final Type TYPE = Sys.loadType(BBooleanPoint.class);
  public Type getType() { return TYPE; }
}
