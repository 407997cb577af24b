/* Stand-in for the Niagara framework (javax.baja.sys.BAbsTime), written from this project's callers. */
package javax.baja.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.baja.timezone.BTimeZone;

/** An instant (millis since 1970 UTC) seen in a time zone (the host's when none is given). */
public final class BAbsTime extends BSimple implements Comparable
{
  public static final BAbsTime NULL = new BAbsTime(0, null);
  public static final BAbsTime DEFAULT = NULL;

  private final long millis;
  private final BTimeZone zone;
  private final Calendar cal;

  private BAbsTime(long millis, BTimeZone zone)
  {
    this.millis = millis;
    this.zone = zone;
    cal = Calendar.getInstance(javaZone(zone));
    cal.setTimeInMillis(millis);
  }

  private static TimeZone javaZone(BTimeZone z) { return z == null ? TimeZone.getDefault() : z.getJavaTimeZone(); }

  public static BAbsTime now() { return new BAbsTime(System.currentTimeMillis(), null); }
  public static BAbsTime make() { return now(); }
  public static BAbsTime make(long millis) { return new BAbsTime(millis, null); }
  public static BAbsTime make(long millis, BTimeZone zone) { return new BAbsTime(millis, zone); }

  public static BAbsTime make(int year, BMonth month, int day, int hour, int min, int sec, int ms, BTimeZone zone)
  {
    Calendar c = Calendar.getInstance(javaZone(zone));
    c.clear();
    c.set(year, month.getOrdinal(), day, hour, min, sec);
    c.set(Calendar.MILLISECOND, ms);
    return new BAbsTime(c.getTimeInMillis(), zone);
  }

  public static BAbsTime make(int year, BMonth month, int day, int hour, int min, int sec, int ms)
  {
    return make(year, month, day, hour, min, sec, ms, null);
  }

  public static BAbsTime make(int year, BMonth month, int day) { return make(year, month, day, 0, 0, 0, 0, null); }

  public long getMillis() { return millis; }
  public BTimeZone getTimeZone() { return zone == null ? BTimeZone.getLocal() : zone; }
  public int getYear() { return cal.get(Calendar.YEAR); }
  public BMonth getMonth() { return BMonth.make(cal.get(Calendar.MONTH)); }
  public int getDay() { return cal.get(Calendar.DAY_OF_MONTH); }
  public int getHour() { return cal.get(Calendar.HOUR_OF_DAY); }
  public int getMinute() { return cal.get(Calendar.MINUTE); }
  public int getSecond() { return cal.get(Calendar.SECOND); }
  public int getMillisecond() { return cal.get(Calendar.MILLISECOND); }
  public int getTimeOfDayMillis() { return ((getHour() * 60 + getMinute()) * 60 + getSecond()) * 1000 + getMillisecond(); }
  public boolean isNull() { return millis == 0; }

  public BAbsTime add(BRelTime rel) { return new BAbsTime(millis + rel.getMillis(), zone); }

  public int compareTo(Object o) { return Long.compare(millis, ((BAbsTime)o).millis); }
  public boolean equals(Object o) { return o instanceof BAbsTime && ((BAbsTime)o).millis == millis; }
  public int hashCode() { return (int)(millis ^ (millis >>> 32)); }

  /** ISO 8601 with offset, e.g. "2024-03-05T14:30:15.000+01:00". */
  public String encodeToString()
  {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    f.setTimeZone(javaZone(zone));
    return f.format(new Date(millis));
  }

  public BObject decodeFromString(String s)
  {
    try
    {
      SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
      return make(f.parse(s.trim()).getTime());
    }
    catch (java.text.ParseException e) { throw new BajaRuntimeException("Invalid time: " + s, e); }
  }

  public String toString(Context cx)
  {
    SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy hh:mm a z");
    f.setTimeZone(javaZone(zone));
    return f.format(new Date(millis));
  }

  public static final Type TYPE = Sys.loadType(BAbsTime.class);
  public Type getType() { return TYPE; }
}
