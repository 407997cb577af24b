/* Stand-in for the Niagara framework (javax.baja.sys.BInteger), written from this project's callers. */
package javax.baja.sys;

public final class BInteger extends BNumber
{
  public static final BInteger DEFAULT = new BInteger(0);
  private final int value;

  private BInteger(int v) { value = v; }

  public static BInteger make(int v) { return v == 0 ? DEFAULT : new BInteger(v); }
  public static BInteger make(String s) { return make(Integer.parseInt(s.trim())); }

  public int getInt() { return value; }
  public double getDouble() { return value; }
  public String encodeToString() { return String.valueOf(value); }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString(Context cx) { return String.valueOf(value); }

  public static String encode(int v) { return String.valueOf(v); }
  public static int decode(String s) { return Integer.parseInt(s.trim()); }

  public static final Type TYPE = Sys.loadType(BInteger.class);
  public Type getType() { return TYPE; }
}
