/* Stand-in for the Niagara framework (javax.baja.sys.BTime), written from this project's callers. */
package javax.baja.sys;

/** A time of day (hour, minute, second, millisecond). */
public final class BTime extends BSimple implements Comparable
{
  public static final BTime MIDNIGHT = new BTime(0);
  public static final BTime DEFAULT = MIDNIGHT;
  private static final long DAY = 24L * 3600000L;
  private final int millis;

  private BTime(long millis) { this.millis = (int)(((millis % DAY) + DAY) % DAY); }

  public static BTime make(int hour, int min, int sec) { return make(hour, min, sec, 0); }
  public static BTime make(int hour, int min, int sec, int ms)
  {
    if (hour < 0 || hour > 23 || min < 0 || min > 59 || sec < 0 || sec > 59 || ms < 0 || ms > 999)
      throw new IllegalArgumentException("Invalid time " + hour + ":" + min + ":" + sec + "." + ms);
    return new BTime(((hour * 60L + min) * 60L + sec) * 1000L + ms);
  }
  /** The time of day reached after the given duration from midnight. */
  public static BTime make(BRelTime rel) { return new BTime(rel.getMillis()); }
  public static BTime make(long millisOfDay) { return new BTime(millisOfDay); }

  public int getHour() { return millis / 3600000; }
  public int getMinute() { return millis / 60000 % 60; }
  public int getSecond() { return millis / 1000 % 60; }
  public int getMillisecond() { return millis % 1000; }
  public int getTimeOfDayMillis() { return millis; }
  public BTime add(BRelTime rel) { return new BTime(millis + rel.getMillis()); }

  public int compareTo(Object o) { return millis - ((BTime)o).millis; }
  public boolean equals(Object o) { return o instanceof BTime && ((BTime)o).millis == millis; }
  public int hashCode() { return millis; }

  /** "HH:mm:ss.SSS" */
  public String encodeToString()
  {
    return two(getHour()) + ":" + two(getMinute()) + ":" + two(getSecond()) + "." + String.valueOf(1000 + getMillisecond()).substring(1);
  }

  public BObject decodeFromString(String s)
  {
    String[] p = s.trim().split("[:.]");
    return make(Integer.parseInt(p[0]), Integer.parseInt(p[1]), p.length > 2 ? Integer.parseInt(p[2]) : 0, p.length > 3 ? Integer.parseInt(p[3]) : 0);
  }

  public String toString(Context cx) { return two(getHour()) + ":" + two(getMinute()) + ":" + two(getSecond()); }
  private static String two(int i) { return i < 10 ? "0" + i : String.valueOf(i); }

  public static final Type TYPE = Sys.loadType(BTime.class);
  public Type getType() { return TYPE; }
}
