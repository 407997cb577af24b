/* Stand-in for the Niagara framework (javax.baja.sys.BBoolean), written from this project's callers. */
package javax.baja.sys;

public final class BBoolean extends BSimple
{
  public static final BBoolean TRUE = new BBoolean(true);
  public static final BBoolean FALSE = new BBoolean(false);
  public static final BBoolean DEFAULT = FALSE;
  private final boolean value;

  private BBoolean(boolean v) { value = v; }

  public static BBoolean make(boolean v) { return v ? TRUE : FALSE; }
  public static BBoolean make(String s) { return make(s.trim().equalsIgnoreCase("true")); }

  public boolean getBoolean() { return value; }
  public String encodeToString() { return String.valueOf(value); }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString(Context cx)
  {
    if (cx != null)
    {
      BObject t = cx.getFacet(value ? BFacets.TRUE_TEXT : BFacets.FALSE_TEXT);
      if (t != null) return t.toString();
    }
    return String.valueOf(value);
  }
  public int hashCode() { return value ? 1 : 0; }

  public static final Type TYPE = Sys.loadType(BBoolean.class);
  public Type getType() { return TYPE; }
}
