/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.datatypes.BBacnetBitString), written from this project's callers. */
package javax.baja.bacnet.datatypes;

import java.io.IOException;
import java.util.Arrays;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A BACnet bit string; encoded as a string of 0 and 1. */
public final class BBacnetBitString extends BSimple {
    private final boolean[] bits;

    private BBacnetBitString(boolean[] bits) { this.bits = bits; }

    public static BBacnetBitString make(boolean[] bits) { return new BBacnetBitString(bits.clone()); }

    public boolean[] getBits() { return bits.clone(); }

    public boolean equals(Object o) {
        return o instanceof BBacnetBitString && Arrays.equals(((BBacnetBitString) o).bits, bits);
    }

    public int hashCode() { return Arrays.hashCode(bits); }

    public String encodeToString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bits.length; i++) sb.append(bits[i] ? '1' : '0');
        return sb.toString();
    }

    public BObject decodeFromString(String s) throws IOException {
        s = s.trim();
        boolean[] b = new boolean[s.length()];
        for (int i = 0; i < b.length; i++) {
            char c = s.charAt(i);
            if (c != '0' && c != '1') throw new IOException("invalid bit string: " + s);
            b[i] = c == '1';
        }
        return new BBacnetBitString(b);
    }

    public static final BBacnetBitString DEFAULT = new BBacnetBitString(new boolean[0]);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetBitString.class);
}
