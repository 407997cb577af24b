/* Stand-in for the Niagara framework (javax.baja.gx.BFont), written from this project's callers. */
package javax.baja.gx;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A font description "[bold] [italic] [underline] 12pt Name"; text is measured roughly, never drawn. */
public final class BFont extends BSimple
{
  public static final int PLAIN = 0;
  public static final int BOLD = 1;
  public static final int ITALIC = 2;
  public static final int UNDERLINE = 4;

  public static final BFont DEFAULT = new BFont("Tahoma", 11, PLAIN);
  public static final BFont NULL = new BFont("", 0, PLAIN);

  public static BFont make(String name, double size, int style) { return new BFont(name, size, style); }
  public static BFont make(String name, double size) { return new BFont(name, size, PLAIN); }
  /** The font f with another style. */
  public static BFont make(BFont f, int style) { return new BFont(f.name, f.size, style); }

  public static BFont make(String s)
  {
    if (s == null || s.trim().length() == 0) return NULL;
    int style = PLAIN;
    double size = DEFAULT.size;
    StringBuffer name = new StringBuffer();
    String[] parts = s.trim().split("\\s+");
    for (int i = 0; i < parts.length; i++)
    {
      String p = parts[i];
      if (p.equalsIgnoreCase("bold")) style |= BOLD;
      else if (p.equalsIgnoreCase("italic")) style |= ITALIC;
      else if (p.equalsIgnoreCase("underline")) style |= UNDERLINE;
      else if (p.toLowerCase().endsWith("pt") && isNumber(p.substring(0, p.length() - 2))) size = Double.parseDouble(p.substring(0, p.length() - 2));
      else if (isNumber(p)) size = Double.parseDouble(p);
      else { if (name.length() > 0) name.append(' '); name.append(p); }
    }
    return new BFont(name.length() == 0 ? DEFAULT.name : name.toString(), size, style);
  }

  private static boolean isNumber(String s)
  {
    try { Double.parseDouble(s); return true; } catch (NumberFormatException e) { return false; }
  }

  private BFont(String name, double size, int style) { this.name = name; this.size = size; this.style = style; }

  public String getName() { return name; }
  public double getSize() { return size; }
  public boolean isNull() { return this == NULL || name.length() == 0; }

  /** Rough text width: 0.6 of the size per character. */
  public double width(String s) { return s == null ? 0 : s.length() * size * 0.6; }
  /**
   * In this stub the height is always 1.2 times the size, whereas Niagara takes a font's height
   * from its real font metrics.
   */
  public double getHeight() { return size * 1.2; }

  public boolean equals(Object o) { return o instanceof BFont && ((BFont)o).encodeToString().equals(encodeToString()); }
  public int hashCode() { return encodeToString().hashCode(); }

  public String encodeToString()
  {
    if (isNull()) return "";
    StringBuffer sb = new StringBuffer();
    if ((style & BOLD) != 0) sb.append("bold ");
    if ((style & ITALIC) != 0) sb.append("italic ");
    if ((style & UNDERLINE) != 0) sb.append("underline ");
    return sb.append(size).append("pt ").append(name).toString();
  }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return encodeToString(); }

  private final String name;
  private final double size;
  private final int style;

  public static final Type TYPE = Sys.loadType(BFont.class);
  public Type getType() { return TYPE; }
}
