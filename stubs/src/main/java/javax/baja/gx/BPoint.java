/* Stand-in for the Niagara framework (javax.baja.gx.BPoint), written from this project's callers. */
package javax.baja.gx;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A point x, y. */
public final class BPoint extends BSimple
{
  public static final BPoint NULL = new BPoint(0, 0);
  public static final BPoint DEFAULT = NULL;

  public static BPoint make(double x, double y) { return new BPoint(x, y); }
  public static BPoint make(String s)
  {
    double[] d = Geoms.numbers(s);
    return new BPoint(d[0], d[1]);
  }

  private BPoint(double x, double y) { this.x = x; this.y = y; }

  public double x() { return x; }
  public double y() { return y; }

  public String encodeToString() { return x + "," + y; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return encodeToString(); }
  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && o.toString().equals(toString()); }
  public int hashCode() { return toString().hashCode(); }

  public final double x, y;

  public static final Type TYPE = Sys.loadType(BPoint.class);
  public Type getType() { return TYPE; }
}
