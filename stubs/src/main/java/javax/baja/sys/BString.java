/* Stand-in for the Niagara framework (javax.baja.sys.BString), written from this project's callers. */
package javax.baja.sys;

public final class BString extends BSimple
{
  public static final BString DEFAULT = new BString("");
  private final String value;

  private BString(String v) { value = v; }

  public static BString make(String v)
  {
    if (v == null) throw new NullPointerException("BString.make(null)");
    return v.length() == 0 ? DEFAULT : new BString(v);
  }

  public String getString() { return value; }
  public String encodeToString() { return value; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString(Context cx) { return value; }
  public String toString() { return value; }
  public boolean equals(Object o) { return o instanceof BString && ((BString)o).value.equals(value); }
  public int hashCode() { return value.hashCode(); }

  public static final Type TYPE = Sys.loadType(BString.class);
  public Type getType() { return TYPE; }
}
