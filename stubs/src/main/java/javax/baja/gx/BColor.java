/* Stand-in for the Niagara framework (javax.baja.gx.BColor), written from this project's callers. */
package javax.baja.gx;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An RGBA colour; nothing is drawn with it, it is only held. */
public final class BColor extends BSimple
{
  public static final BColor black = make(0, 0, 0);
  public static final BColor white = make(255, 255, 255);
  public static final BColor gray = make(128, 128, 128);
  public static final BColor grey = gray;
  public static final BColor lightGrey = make(211, 211, 211);
  public static final BColor green = make(0, 128, 0);
  public static final BColor red = make(255, 0, 0);
  public static final BColor yellow = make(255, 255, 0);
  public static final BColor DEFAULT = black;

  public static BColor make(int r, int g, int b) { return new BColor(((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff), 255); }
  public static BColor make(int r, int g, int b, int a) { return new BColor(((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff), a & 0xff); }
  public static BColor make(int rgb) { return new BColor(rgb & 0xffffff, 255); }

  /** "#rrggbb", "#aarrggbb", "rgb(r,g,b)" or a colour name. */
  public static BColor make(String s)
  {
    s = s.trim();
    try
    {
      if (s.startsWith("#"))
      {
        long v = Long.parseLong(s.substring(1), 16);
        if (s.length() > 7) return new BColor((int)(v & 0xffffff), (int)((v >> 24) & 0xff));
        return new BColor((int)v, 255);
      }
      if (s.startsWith("rgb"))
      {
        String[] p = s.substring(s.indexOf('(') + 1, s.indexOf(')')).split(",");
        return make(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()),
          p.length > 3 ? (int)(Double.parseDouble(p[3].trim()) * (p[3].indexOf('.') >= 0 ? 255 : 1)) : 255);
      }
    }
    catch (RuntimeException e) { }
    String n = s.toLowerCase();
    if (n.equals("black")) return black;
    if (n.equals("white")) return white;
    if (n.equals("gray") || n.equals("grey")) return gray;
    if (n.equals("lightgrey") || n.equals("lightgray") || n.equals("silver")) return lightGrey;
    if (n.equals("green")) return green;
    if (n.equals("red")) return red;
    if (n.equals("yellow")) return yellow;
    if (n.equals("blue")) return make(0, 0, 255);
    if (n.equals("orange")) return make(255, 165, 0);
    return new BColor(0, 255, s);
  }

  private BColor(int rgb, int alpha) { this(rgb, alpha, null); }
  private BColor(int rgb, int alpha, String name) { this.rgb = rgb; this.alpha = alpha; this.name = name; }


  public boolean equals(Object o)
  {
    return o instanceof BColor && ((BColor)o).rgb == rgb && ((BColor)o).alpha == alpha && String.valueOf(((BColor)o).name).equals(String.valueOf(name));
  }
  public int hashCode() { return rgb ^ (alpha << 24); }

  public String encodeToString()
  {
    if (name != null) return name;
    String h = Integer.toHexString(0x1000000 | rgb).substring(1);
    return alpha == 255 ? "#" + h : "#" + Integer.toHexString(0x100 | alpha).substring(1) + h;
  }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return encodeToString(); }

  private final int rgb;
  private final int alpha;
  private final String name;

  public static final Type TYPE = Sys.loadType(BColor.class);
  public Type getType() { return TYPE; }
}
