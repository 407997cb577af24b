/* Stand-in for the Niagara framework (javax.baja.timezone.TimeZoneDatabase), written from this project's callers. */
package javax.baja.timezone;

import java.util.Arrays;
import java.util.TimeZone;

/** The time zones known to the JDK. */
public final class TimeZoneDatabase
{
  private TimeZoneDatabase() {}

  /** The zone ids, sorted. */
  public static String[] getAllSupportedZoneIds()
  {
    String[] ids = TimeZone.getAvailableIDs();
    Arrays.sort(ids);
    return ids;
  }

  public static BTimeZone getTimeZone(String id) { return BTimeZone.getTimeZone(id); }
}
