/* Stand-in for the Niagara framework (javax.baja.gx.BInsets), written from this project's callers. */
package javax.baja.gx;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Top, right, bottom, left margins. */
public final class BInsets extends BSimple
{
  public static final BInsets NULL = new BInsets(0, 0, 0, 0);
  public static final BInsets DEFAULT = NULL;

  public static BInsets make(double all) { return new BInsets(all, all, all, all); }
  public static BInsets make(double vert, double horiz) { return new BInsets(vert, horiz, vert, horiz); }
  public static BInsets make(double top, double right, double bottom, double left) { return new BInsets(top, right, bottom, left); }
  public static BInsets make(String s)
  {
    String[] p = s.trim().split("[,\\s]+");
    double[] d = new double[p.length];
    for (int i = 0; i < p.length; i++) d[i] = Double.parseDouble(p[i]);
    if (d.length == 1) return make(d[0]);
    if (d.length == 2) return make(d[0], d[1]);
    return make(d[0], d[1], d[2], d[3]);
  }

  private BInsets(double t, double r, double b, double l) { top = t; right = r; bottom = b; left = l; }

  public double top() { return top; }
  public double right() { return right; }
  public double bottom() { return bottom; }
  public double left() { return left; }

  public boolean equals(Object o)
  {
    if (!(o instanceof BInsets)) return false;
    BInsets x = (BInsets)o;
    return x.top == top && x.right == right && x.bottom == bottom && x.left == left;
  }
  public int hashCode() { return (int)(top * 7 + right * 13 + bottom * 17 + left * 19); }
  public String encodeToString() { return top + " " + right + " " + bottom + " " + left; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return encodeToString(); }

  public final double top, right, bottom, left;

  public static final Type TYPE = Sys.loadType(BInsets.class);
  public Type getType() { return TYPE; }
}
