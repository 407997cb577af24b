/* Stand-in for the Niagara framework (javax.baja.ui.BLayout), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A widget's placement in its parent: absolute "x,y,w,h", "fill" or the default (parent decides). */
public final class BLayout extends BSimple
{
  public static final BLayout DEFAULT = new BLayout(-1, 0, 0, 0, 0);
  public static final BLayout FILL = new BLayout(1, 0, 0, 0, 0);

  public static BLayout makeAbs(double x, double y, double w, double h) { return new BLayout(0, x, y, w, h); }

  /** "x, y, w, h", "fill" or "" (default). */
  public static BLayout make(String s)
  {
    String t = s == null ? "" : s.trim();
    if (t.length() == 0 || t.equals("default")) return DEFAULT;
    if (t.equals("fill")) return FILL;
    String[] p = t.split("[,\\s]+");
    return makeAbs(Double.parseDouble(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]));
  }

  private BLayout(int kind, double x, double y, double w, double h) { this.kind = kind; this.x = x; this.y = y; this.w = w; this.h = h; }

  public boolean isAbsolute() { return kind == 0; }
  public boolean isFill() { return kind == 1; }
  public double getX() { return x; }
  public double getY() { return y; }
  public double getWidth() { return w; }
  public double getHeight() { return h; }

  public String encodeToString()
  {
    if (kind < 0) return "";
    if (kind == 1) return "fill";
    return x + "," + y + "," + w + "," + h;
  }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return encodeToString(); }
  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && o.toString().equals(toString()); }
  public int hashCode() { return toString().hashCode(); }

  private final int kind;
  private final double x, y, w, h;

  public static final Type TYPE = Sys.loadType(BLayout.class);
  public Type getType() { return TYPE; }
}
