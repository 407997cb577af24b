/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.datatypes.BBacnetDate), written from this project's callers. */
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
 * A BACnet Date: year-1900, month 1-12, day 1-31 and day of week 1-7 (Monday 1), each 255 when
 * unspecified. Encoded and shown as "yyyy-mm-dd" with '*' for unspecified parts.
 */
public final class BBacnetDate extends BSimple {
    public static final int UNSPECIFIED = 255;

    private final int year, month, day, dayOfWeek;

    private BBacnetDate(int year, int month, int day, int dayOfWeek) {
        this.year = year & 0xFF;
        this.month = month & 0xFF;
        this.day = day & 0xFF;
        this.dayOfWeek = dayOfWeek & 0xFF;
    }

    /** From the four encoded octets. */
    public static BBacnetDate make(int yearMinus1900, int month, int day, int dayOfWeek) {
        return new BBacnetDate(yearMinus1900, month, day, dayOfWeek);
    }

    /** The local date of the given time. */
    public static BBacnetDate make(BAbsTime t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t.getMillis());
        int dow = c.get(Calendar.DAY_OF_WEEK); // Sunday 1
        return new BBacnetDate(c.get(Calendar.YEAR) - 1900, c.get(Calendar.MONTH) + 1,
            c.get(Calendar.DAY_OF_MONTH), dow == Calendar.SUNDAY ? 7 : dow - 1);
    }

    public int getYearByte() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public int getDayOfWeek() { return dayOfWeek; }

    public boolean isAnyUnspecified() {
        return year == UNSPECIFIED || month == UNSPECIFIED || day == UNSPECIFIED || dayOfWeek == UNSPECIFIED;
    }

    public boolean equals(Object o) {
        if (!(o instanceof BBacnetDate)) return false;
        BBacnetDate d = (BBacnetDate) o;
        return d.year == year && d.month == month && d.day == day && d.dayOfWeek == dayOfWeek;
    }

    public int hashCode() { return (year << 24) | (month << 16) | (day << 8) | dayOfWeek; }

    private static String part(int v, int width, boolean unspecified) {
        if (unspecified) return "*";
        String s = Integer.toString(v);
        while (s.length() < width) s = "0" + s;
        return s;
    }

    public String encodeToString() {
        return part(1900 + year, 4, year == UNSPECIFIED) + "-" + part(month, 2, month == UNSPECIFIED) + "-"
            + part(day, 2, day == UNSPECIFIED);
    }

    public String toString(Context cx) { return encodeToString(); }

    public BObject decodeFromString(String s) throws IOException {
        String[] p = s.trim().split("-");
        if (p.length != 3) throw new IOException("invalid date: " + s);
        try {
            int y = p[0].equals("*") ? UNSPECIFIED : Integer.parseInt(p[0]) - 1900;
            int m = p[1].equals("*") ? UNSPECIFIED : Integer.parseInt(p[1]);
            int d = p[2].equals("*") ? UNSPECIFIED : Integer.parseInt(p[2]);
            int dow = UNSPECIFIED;
            if (y != UNSPECIFIED && m != UNSPECIFIED && d != UNSPECIFIED) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(1900 + y, m - 1, d);
                int w = c.get(Calendar.DAY_OF_WEEK);
                dow = w == Calendar.SUNDAY ? 7 : w - 1;
            }
            return new BBacnetDate(y, m, d, dow);
        } catch (NumberFormatException e) {
            throw new IOException("invalid date: " + s);
        }
    }

    public static final BBacnetDate DEFAULT = new BBacnetDate(UNSPECIFIED, UNSPECIFIED, UNSPECIFIED, UNSPECIFIED);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetDate.class);
}
