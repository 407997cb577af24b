/* Stand-in for the Niagara framework (javax.baja.gx.BBrush), written from this project's callers. */
package javax.baja.gx;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A paint held as its text form (a colour, usually); nothing is painted. */
public final class BBrush extends BSimple
{
  public static final BBrush NULL = new BBrush("", null);
  public static final BBrush DEFAULT = NULL;

  public static BBrush make(String s)
  {
    if (s == null || s.trim().length() == 0) return NULL;
    return new BBrush(s.trim(), BColor.make(s));
  }
  public static BBrush make(BColor c) { return new BBrush(c.encodeToString(), c); }
  public static BBrush makeSolid(BColor c) { return make(c); }

  private BBrush(String s, BColor c) { this.text = s; this.color = c; }

  /** The colour of a solid brush, or null. */
  public BColor getColor() { return color; }
  /** The paint of the brush: its colour (black when it names none). */
  public BColor getPaint() { return color != null ? color : BColor.black; }
  public boolean isNull() { return this == NULL || text.length() == 0; }

  public boolean equals(Object o) { return o instanceof BBrush && ((BBrush)o).text.equals(text); }
  public int hashCode() { return text.hashCode(); }
  public String encodeToString() { return text; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return text; }

  private final String text;
  private final BColor color;

  public static final Type TYPE = Sys.loadType(BBrush.class);
  public Type getType() { return TYPE; }
}
