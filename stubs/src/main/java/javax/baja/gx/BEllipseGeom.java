/* Stand-in for the Niagara framework (javax.baja.gx.BEllipseGeom), written from this project's callers. */
package javax.baja.gx;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An ellipse inside the box x, y, width, height. */
public final class BEllipseGeom extends BSimple
{
  public static final BEllipseGeom NULL = new BEllipseGeom(0, 0, 0, 0);
  public static final BEllipseGeom DEFAULT = NULL;

  public static BEllipseGeom make(double x, double y, double w, double h) { return new BEllipseGeom(x, y, w, h); }
  public static BEllipseGeom make(String s)
  {
    double[] d = Geoms.numbers(s);
    return new BEllipseGeom(d[0], d[1], d[2], d[3]);
  }

  private BEllipseGeom(double x, double y, double w, double h) { this.x = x; this.y = y; this.width = w; this.height = h; }

  public String encodeToString() { return x + "," + y + "," + width + "," + height; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return encodeToString(); }
  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && o.toString().equals(toString()); }
  public int hashCode() { return toString().hashCode(); }

  public final double x, y, width, height;

  public static final Type TYPE = Sys.loadType(BEllipseGeom.class);
  public Type getType() { return TYPE; }
}
