/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.datatypes.BBacnetTime), written from this project's callers. */
package javax.baja.bacnet.datatypes;

import java.io.IOException;
import java.util.Calendar;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A BACnet Time: hour, minute, second and hundredths, each 255 when unspecified. Encoded and
 * shown as "hh:mm:ss.cc" with '*' for unspecified parts.
 */
public final class BBacnetTime extends BSimple {
    public static final int UNSPECIFIED = 255;

    private final int hour, minute, second, hundredth;

    private BBacnetTime(int hour, int minute, int second, int hundredth) {
        this.hour = hour & 0xFF;
        this.minute = minute & 0xFF;
        this.second = second & 0xFF;
        this.hundredth = hundredth & 0xFF;
    }

    /** From the four encoded octets. */
    public static BBacnetTime make(int hour, int minute, int second, int hundredth) {
        return new BBacnetTime(hour, minute, second, hundredth);
    }

    /** The local time of day of the given time. */
    public static BBacnetTime make(BAbsTime t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t.getMillis());
        return new BBacnetTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND),
            c.get(Calendar.MILLISECOND) / 10);
    }

    public int getHour() { return hour; }
    public int getMinute() { return minute; }
    public int getSecond() { return second; }
    public int getHundredth() { return hundredth; }

    public boolean isAnyUnspecified() {
        return hour == UNSPECIFIED || minute == UNSPECIFIED || second == UNSPECIFIED || hundredth == UNSPECIFIED;
    }

    public boolean equals(Object o) {
        if (!(o instanceof BBacnetTime)) return false;
        BBacnetTime t = (BBacnetTime) o;
        return t.hour == hour && t.minute == minute && t.second == second && t.hundredth == hundredth;
    }

    public int hashCode() { return (hour << 24) | (minute << 16) | (second << 8) | hundredth; }

    private static String part(int v) {
        if (v == UNSPECIFIED) return "*";
        return v < 10 ? "0" + v : Integer.toString(v);
    }

    public String encodeToString() {
        return part(hour) + ":" + part(minute) + ":" + part(second) + "." + part(hundredth);
    }

    public String toString(Context cx) { return encodeToString(); }

    public BObject decodeFromString(String s) throws IOException {
        String[] p = s.trim().split("[:.]");
        if (p.length != 4) throw new IOException("invalid time: " + s);
        int[] v = new int[4];
        try {
            for (int i = 0; i < 4; i++) v[i] = p[i].equals("*") ? UNSPECIFIED : Integer.parseInt(p[i]);
        } catch (NumberFormatException e) {
            throw new IOException("invalid time: " + s);
        }
        return new BBacnetTime(v[0], v[1], v[2], v[3]);
    }

    public static final BBacnetTime DEFAULT = new BBacnetTime(UNSPECIFIED, UNSPECIFIED, UNSPECIFIED, UNSPECIFIED);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetTime.class);
}
