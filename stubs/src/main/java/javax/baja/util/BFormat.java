/* Stand-in for the Niagara framework (javax.baja.util.BFormat), written from this project's callers. */
package javax.baja.util;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A text pattern (display names are held as formats). */
public final class BFormat extends BSimple
{
  public static final BFormat DEFAULT = new BFormat("");
  private final String format;

  private BFormat(String format) { this.format = format; }

  public static BFormat make(String format) { return new BFormat(format); }

  public String getFormat() { return format; }
  public String encodeToString() { return format; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return format; }
  public boolean equals(Object o) { return o instanceof BFormat && ((BFormat)o).format.equals(format); }
  public int hashCode() { return format.hashCode(); }

  public static final Type TYPE = Sys.loadType(BFormat.class);
  public Type getType() { return TYPE; }
}
