/* Stand-in for the Niagara framework (javax.baja.lonworks.londata.BLonPrimitive), written from this project's callers. */
package javax.baja.lonworks.londata;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** One field of a network variable or configuration property: an immutable value. */
public abstract class BLonPrimitive extends BSimple
{
  /** The field read as a switch: true when not zero, false, or the null/empty value. */
  public abstract boolean getDataAsBoolean();

  public boolean equals(Object o)
  {
    if (o == this) return true;
    if (o == null || o.getClass() != getClass()) return false;
    return toString().equals(o.toString());
  }

  public int hashCode() { return toString().hashCode(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonPrimitive.class);
}
