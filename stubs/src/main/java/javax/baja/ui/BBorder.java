/* Stand-in for the Niagara framework (javax.baja.ui.BBorder), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.gx.BInsets;
import javax.baja.gx.Graphics;

/** A border held as its text form ("1 solid black", "none", ...); painting does nothing. */
public final class BBorder extends BSimple
{
  public static final BBorder NULL = new BBorder("", 0);
  public static final BBorder none = new BBorder("none", 0);
  public static final BBorder solid = new BBorder("1 solid black", 1);
  public static final BBorder dotted = new BBorder("1 dotted black", 1);
  public static final BBorder groove = new BBorder("2 groove", 2);
  public static final BBorder inset = new BBorder("2 inset", 2);
  public static final BBorder outset = new BBorder("2 outset", 2);
  public static final BBorder DEFAULT = none;

  public static BBorder make(String s)
  {
    String t = s == null ? "" : s.trim();
    if (t.length() == 0) return NULL;
    if (t.equals("none")) return none;
    if (t.startsWith("top("))
    {
      double[] w = new double[4];
      String[] sides = { "top(", "right(", "bottom(", "left(" };
      for (int i = 0; i < 4; i++)
      {
        int at = t.indexOf(sides[i]);
        if (at >= 0) w[i] = width(t.substring(at + sides[i].length()));
      }
      return new BBorder(t, w[0], w[1], w[2], w[3]);
    }
    return new BBorder(t, width(t));
  }

  private static double width(String s)
  {
    try { return Double.parseDouble(s.trim().split("[\\s()]+")[0]); } catch (NumberFormatException e) { return 1; }
  }

  /** A solid black border of the given width. */
  public static BBorder make(double width) { return new BBorder(width + " solid black", width); }

  private BBorder(String s, double width) { this(s, width, width, width, width); }
  private BBorder(String s, double top, double right, double bottom, double left)
  {
    this.text = s; this.topWidth = top; this.rightWidth = right; this.bottomWidth = bottom; this.leftWidth = left;
  }

  public BInsets getInsets() { return BInsets.make(topWidth, rightWidth, bottomWidth, leftWidth); }
  public boolean isNull() { return text.length() == 0 || this == none; }
  /**
   * Both paint overloads draw nothing in this stub, whereas Niagara's BBorder draws the border's
   * edges with the Graphics it is given.
   */
  public void paint(Graphics g, double x, double y, double w, double h) { }
  /** Paints around a label gap (labelX, labelWidth) in the top edge. */
  public void paint(Graphics g, double x, double y, double w, double h, double labelX, double labelWidth) { }

  public String encodeToString() { return text; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return encodeToString(); }
  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && o.toString().equals(toString()); }
  public int hashCode() { return toString().hashCode(); }

  private final String text;
  public final double topWidth, rightWidth, bottomWidth, leftWidth;

  public static final Type TYPE = Sys.loadType(BBorder.class);
  public Type getType() { return TYPE; }
}
