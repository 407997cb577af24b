/* Stand-in for the Niagara framework (javax.baja.gx.BLineGeom), written from this project's callers. */
package javax.baja.gx;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A line from (x1, y1) to (x2, y2). */
public final class BLineGeom extends BSimple
{
  public static final BLineGeom NULL = new BLineGeom(0, 0, 0, 0);
  public static final BLineGeom DEFAULT = NULL;

  public static BLineGeom make(double x1, double y1, double x2, double y2) { return new BLineGeom(x1, y1, x2, y2); }
  public static BLineGeom make(String s)
  {
    double[] d = Geoms.numbers(s);
    return new BLineGeom(d[0], d[1], d[2], d[3]);
  }

  private BLineGeom(double x1, double y1, double x2, double y2) { this.x1 = x1; this.y1 = y1; this.x2 = x2; this.y2 = y2; }

  public String encodeToString() { return x1 + "," + y1 + "," + x2 + "," + y2; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return encodeToString(); }
  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && o.toString().equals(toString()); }
  public int hashCode() { return toString().hashCode(); }

  public final double x1, y1, x2, y2;

  public static final Type TYPE = Sys.loadType(BLineGeom.class);
  public Type getType() { return TYPE; }
}
