/* Stand-in for the Niagara framework (javax.baja.timezone.BTimeZone), written from this project's callers. */
package javax.baja.timezone;

import java.util.TimeZone;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A time zone by id, backed by java.util.TimeZone. DEFAULT is the unset ("null") zone. */
public final class BTimeZone extends BSimple
{
  public static final BTimeZone UTC = new BTimeZone("UTC", TimeZone.getTimeZone("UTC"));
  public static final BTimeZone DEFAULT = new BTimeZone("null", TimeZone.getTimeZone("UTC"));

  /** The zone of the id, or DEFAULT for "null"/unknown ids. */
  public static BTimeZone getTimeZone(String id)
  {
    if (id == null || id.equals("null")) return DEFAULT;
    if (id.equals("UTC")) return UTC;
    TimeZone tz = TimeZone.getTimeZone(id);
    if (!tz.getID().equals(id)) return DEFAULT;
    return new BTimeZone(id, tz);
  }

  /** The zone of this host. */
  public static BTimeZone getLocal()
  {
    TimeZone tz = TimeZone.getDefault();
    return new BTimeZone(tz.getID(), tz);
  }

  private BTimeZone(String id, TimeZone tz)
  {
    this.id = id;
    this.tz = tz;
  }

  public String getId() { return id; }

  /** The standard offset from UTC in milliseconds. */
  public int getUtcOffset() { return tz.getRawOffset(); }

  public TimeZone getJavaTimeZone() { return tz; }

  public boolean equals(Object o) { return o instanceof BTimeZone && ((BTimeZone)o).id.equals(id); }
  public int hashCode() { return id.hashCode(); }
  public boolean equivalent(Object o) { return equals(o); }

  public String encodeToString() { return id; }
  public BObject decodeFromString(String s) { return getTimeZone(s); }

  /** Display form: "id (UTC+hh:mm)". */
  public String toString()
  {
    if (this == DEFAULT) return "null";
    int m = Math.abs(getUtcOffset()) / 60000;
    String hm = (m / 60 < 10 ? "0" : "") + (m / 60) + ":" + (m % 60 < 10 ? "0" : "") + (m % 60);
    return id + " (UTC" + (getUtcOffset() < 0 ? "-" : "+") + hm + ")";
  }

  public static final Type TYPE = Sys.loadType(BTimeZone.class);
  public Type getType() { return TYPE; }

  private final String id;
  private final TimeZone tz;
}
