/* Stand-in for the Niagara framework (javax.baja.control.BStringPoint), written from this project's callers. */
package javax.baja.control;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A string point (the project uses it only as a base class). */
public class BStringPoint extends BControlPoint
{
  public static final Type TYPE = Sys.loadType(BStringPoint.class);
  public Type getType() { return TYPE; }
}
