/* Stand-in for the Niagara framework (javax.baja.sys.BLong), written from this project's callers. */
package javax.baja.sys;

public final class BLong extends BNumber
{
  public static final BLong DEFAULT = new BLong(0L);
  private final long value;

  private BLong(long v) { value = v; }

  public static BLong make(long v) { return v == 0L ? DEFAULT : new BLong(v); }
  public static BLong make(String s) { return make(Long.parseLong(s.trim())); }

  public long getLong() { return value; }
  public double getDouble() { return value; }
  public String encodeToString() { return String.valueOf(value); }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString(Context cx) { return String.valueOf(value); }

  public static String encode(long v) { return String.valueOf(v); }
  public static long decode(String s) { return Long.parseLong(s.trim()); }

  public static final Type TYPE = Sys.loadType(BLong.class);
  public Type getType() { return TYPE; }
}
