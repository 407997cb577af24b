/* Stand-in for the Niagara framework (javax.baja.gx.BTransform), written from this project's callers. */
package javax.baja.gx;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An affine transform (scale and translate only). */
public final class BTransform extends BSimple
{
  public static final BTransform DEFAULT = new BTransform(1, 1, 0, 0);
  public static final BTransform NULL = DEFAULT;

  public static BTransform make(String s)
  {
    double[] d = Geoms.numbers(s);
    return new BTransform(d[0], d[1], d[2], d[3]);
  }

  private BTransform(double sx, double sy, double tx, double ty) { this.sx = sx; this.sy = sy; this.tx = tx; this.ty = ty; }

  public BTransform getInverse()
  {
    return new BTransform(sx == 0 ? 0 : 1 / sx, sy == 0 ? 0 : 1 / sy, sx == 0 ? 0 : -tx / sx, sy == 0 ? 0 : -ty / sy);
  }

  /** Transforms p into result (a new Point when result is null) and returns it. */
  public Point transform(Point p, Point result)
  {
    if (result == null) result = new Point();
    double x = p.x * sx + tx, y = p.y * sy + ty;
    result.x = x;
    result.y = y;
    return result;
  }

  public String encodeToString() { return sx + "," + sy + "," + tx + "," + ty; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return encodeToString(); }
  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && o.toString().equals(toString()); }
  public int hashCode() { return toString().hashCode(); }

  private final double sx, sy, tx, ty;

  public static final Type TYPE = Sys.loadType(BTransform.class);
  public Type getType() { return TYPE; }
}
