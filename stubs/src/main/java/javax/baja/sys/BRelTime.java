/* Stand-in for the Niagara framework (javax.baja.sys.BRelTime), written from this project's callers. */
package javax.baja.sys;

/** A duration in milliseconds. */
public final class BRelTime extends BSimple implements Comparable
{
  public static final BRelTime DEFAULT = new BRelTime(0);
  private final long millis;

  private BRelTime(long millis) { this.millis = millis; }

  public static BRelTime make(long millis) { return millis == 0 ? DEFAULT : new BRelTime(millis); }

  public long getMillis() { return millis; }

  public String encodeToString() { return String.valueOf(millis); }
  public BObject decodeFromString(String s) { return make(Long.parseLong(s.trim())); }
  public int compareTo(Object o) { return Long.compare(millis, ((BRelTime)o).millis); }
  public boolean equals(Object o) { return o instanceof BRelTime && ((BRelTime)o).millis == millis; }
  public int hashCode() { return (int)millis; }
  public String toString(Context cx) { return millis + "ms"; }

  public static final Type TYPE = Sys.loadType(BRelTime.class);
  public Type getType() { return TYPE; }
}
