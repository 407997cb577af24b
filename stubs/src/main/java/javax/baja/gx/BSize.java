/* Stand-in for the Niagara framework (javax.baja.gx.BSize), written from this project's callers. */
package javax.baja.gx;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A width and a height. */
public final class BSize extends BSimple
{
  public static final BSize NULL = new BSize(0, 0);
  public static final BSize DEFAULT = NULL;

  public static BSize make(double w, double h) { return new BSize(w, h); }
  public static BSize make(String s)
  {
    String[] p = s.trim().split("[,\\s]+");
    return new BSize(Double.parseDouble(p[0]), Double.parseDouble(p[1]));
  }

  private BSize(double w, double h) { width = w; height = h; }

  public double width() { return width; }
  public double height() { return height; }

  public boolean equals(Object o) { return o instanceof BSize && ((BSize)o).width == width && ((BSize)o).height == height; }
  public int hashCode() { return (int)(width * 31 + height); }
  public String encodeToString() { return width + "," + height; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return encodeToString(); }

  public final double width, height;

  public static final Type TYPE = Sys.loadType(BSize.class);
  public Type getType() { return TYPE; }
}
