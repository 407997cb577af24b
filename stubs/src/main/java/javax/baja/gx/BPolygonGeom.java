/* Stand-in for the Niagara framework (javax.baja.gx.BPolygonGeom), written from this project's callers. */
package javax.baja.gx;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A polygon of points. */
public final class BPolygonGeom extends BSimple
{
  public static final BPolygonGeom NULL = new BPolygonGeom(new double[0], new double[0]);
  public static final BPolygonGeom DEFAULT = NULL;

  public static BPolygonGeom make(double[] x, double[] y) { return new BPolygonGeom(x.clone(), y.clone()); }
  public static BPolygonGeom make(String s)
  {
    String t = s.trim();
    if (t.length() == 0) return NULL;
    String[] p = t.split("[,\\s]+");
    double[] x = new double[p.length / 2], y = new double[p.length / 2];
    for (int i = 0; i < x.length; i++) { x[i] = Double.parseDouble(p[2 * i]); y[i] = Double.parseDouble(p[2 * i + 1]); }
    return new BPolygonGeom(x, y);
  }

  private BPolygonGeom(double[] x, double[] y) { this.xs = x; this.ys = y; }

  public int size() { return xs.length; }
  public double getX(int i) { return xs[i]; }
  public double getY(int i) { return ys[i]; }

  public String encodeToString()
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < xs.length; i++) { if (i > 0) sb.append(' '); sb.append(xs[i]).append(',').append(ys[i]); }
    return sb.toString();
  }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return encodeToString(); }
  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && o.toString().equals(toString()); }
  public int hashCode() { return toString().hashCode(); }

  private final double[] xs, ys;

  public static final Type TYPE = Sys.loadType(BPolygonGeom.class);
  public Type getType() { return TYPE; }
}
