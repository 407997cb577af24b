/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.datatypes.BBacnetUnsigned), written from this project's callers. */
package javax.baja.bacnet.datatypes;

import java.io.IOException;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A BACnet Unsigned (0 .. 2^32-1). */
public final class BBacnetUnsigned extends BSimple {
    private final long value;

    private BBacnetUnsigned(long value) { this.value = value; }

    public static BBacnetUnsigned make(long value) {
        if (value < 0 || value > 0xFFFFFFFFL) throw new IllegalArgumentException("unsigned out of range: " + value);
        return new BBacnetUnsigned(value);
    }

    public int getInt() { return (int) value; }
    public long getLong() { return value; }

    public boolean equals(Object o) { return o instanceof BBacnetUnsigned && ((BBacnetUnsigned) o).value == value; }
    public int hashCode() { return (int) value; }

    public String encodeToString() { return Long.toString(value); }

    public BObject decodeFromString(String s) throws IOException {
        try {
            return make(Long.parseLong(s.trim()));
        } catch (RuntimeException e) {
            throw new IOException("invalid unsigned: " + s);
        }
    }

    public static final BBacnetUnsigned DEFAULT = new BBacnetUnsigned(0);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetUnsigned.class);
}
