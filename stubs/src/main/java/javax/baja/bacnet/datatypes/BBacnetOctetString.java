/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.datatypes.BBacnetOctetString), written from this project's callers. */
package javax.baja.bacnet.datatypes;

import java.io.IOException;
import java.util.Arrays;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A BACnet octet string; encoded as hex digits (empty for the null string). */
public final class BBacnetOctetString extends BSimple {
    private final byte[] bytes;

    private BBacnetOctetString(byte[] bytes) { this.bytes = bytes; }

    public static BBacnetOctetString make(byte[] bytes) { return new BBacnetOctetString(bytes.clone()); }

    public byte[] getBytes() { return bytes.clone(); }
    public int length() { return bytes.length; }
    public boolean isNull() { return bytes.length == 0; }

    public boolean equals(Object o) {
        return o instanceof BBacnetOctetString && Arrays.equals(((BBacnetOctetString) o).bytes, bytes);
    }

    public int hashCode() { return Arrays.hashCode(bytes); }

    public String encodeToString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(Character.forDigit((bytes[i] >> 4) & 0xF, 16)).append(Character.forDigit(bytes[i] & 0xF, 16));
        }
        return sb.toString();
    }

    public BObject decodeFromString(String s) throws IOException {
        s = s.trim();
        if ((s.length() & 1) != 0) throw new IOException("invalid octet string: " + s);
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16), lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) throw new IOException("invalid octet string: " + s);
            b[i] = (byte) ((hi << 4) | lo);
        }
        return new BBacnetOctetString(b);
    }

    public static final BBacnetOctetString DEFAULT = new BBacnetOctetString(new byte[0]);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetOctetString.class);
}
