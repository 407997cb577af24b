/* Stand-in for the Niagara framework (javax.baja.gx.BRectGeom), written from this project's callers. */
package javax.baja.gx;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A rectangle x, y, width, height. */
public final class BRectGeom extends BSimple
{
  public static final BRectGeom NULL = new BRectGeom(0, 0, 0, 0);
  public static final BRectGeom DEFAULT = NULL;

  public static BRectGeom make(double x, double y, double w, double h) { return new BRectGeom(x, y, w, h); }
  public static BRectGeom make(String s)
  {
    double[] d = Geoms.numbers(s);
    return new BRectGeom(d[0], d[1], d[2], d[3]);
  }

  private BRectGeom(double x, double y, double w, double h) { this.x = x; this.y = y; this.width = w; this.height = h; }

  public double x() { return x; }
  public double y() { return y; }
  public double width() { return width; }
  public double height() { return height; }

  public String encodeToString() { return x + "," + y + "," + width + "," + height; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return encodeToString(); }
  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && o.toString().equals(toString()); }
  public int hashCode() { return toString().hashCode(); }

  public final double x, y, width, height;

  public static final Type TYPE = Sys.loadType(BRectGeom.class);
  public Type getType() { return TYPE; }
}
