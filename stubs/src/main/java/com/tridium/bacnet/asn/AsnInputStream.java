/* Stand-in for the Niagara BACnet driver (com.tridium.bacnet.asn.AsnInputStream), written from this project's callers. */
package com.tridium.bacnet.asn;

import java.io.InputStream;

import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetOctetString;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.io.AsnException;
import javax.baja.sys.BValue;

/**
 * Decodes values written with BACnet ASN.1 application tags (see AsnOutputStream). Each read
 * checks the tag and throws AsnException when the next value is of another type.
 */
public class AsnInputStream extends InputStream {
    private byte[] buf = new byte[0];
    private int pos;

    public AsnInputStream() {}

    public static AsnInputStream make(byte[] data) {
        AsnInputStream in = new AsnInputStream();
        in.setBuffer(data);
        return in;
    }

    public void setBuffer(byte[] data) {
        buf = data == null ? new byte[0] : data;
        pos = 0;
    }

    /** Goes back to the start of the buffer. */
    public void reset() { pos = 0; }

    /** Drops the buffer. */
    public void release() {
        buf = new byte[0];
        pos = 0;
    }

    public int read() { return pos < buf.length ? (buf[pos++] & 0xFF) : -1; }

    public int available() { return buf.length - pos; }

    /** True while an encoded value is left. */
    public boolean hasMore() { return pos < buf.length; }

    /** The application tag number of the next value, without reading it. */
    public int peekApplicationTag() throws AsnException {
        if (pos >= buf.length) throw new AsnException("end of data");
        int t = buf[pos] & 0xFF;
        if ((t & 0x08) != 0) throw new AsnException("context tag, not an application tag");
        return t >> 4;
    }

    /** Reads the tag of the next value, checks its number and returns its content length. */
    private int tag(int expected) throws AsnException {
        int tagNumber = peekApplicationTag();
        if (tagNumber != expected)
            throw new AsnException("application tag " + tagNumber + " found, " + expected + " expected");
        int t = buf[pos++] & 0xFF;
        int len = t & 0x07;
        if (expected == 1) return 0; // boolean: the value is in the tag
        if (len == 5) {
            len = next();
            if (len == 254) len = (next() << 8) | next();
            else if (len == 255) len = (next() << 24) | (next() << 16) | (next() << 8) | next();
        }
        if (len > buf.length - pos) throw new AsnException("value runs past the end of data");
        return len;
    }

    private int next() throws AsnException {
        if (pos >= buf.length) throw new AsnException("end of data");
        return buf[pos++] & 0xFF;
    }

    private byte[] bytes(int len) {
        byte[] b = new byte[len];
        System.arraycopy(buf, pos, b, 0, len);
        pos += len;
        return b;
    }

    private long unsigned(int len) throws AsnException {
        long v = 0;
        for (int i = 0; i < len; i++) v = (v << 8) | next();
        return v;
    }

    public BValue readNull() throws AsnException {
        tag(0);
        return null;
    }

    public boolean readBoolean() throws AsnException {
        int t = buf[pos] & 0xFF;
        tag(1);
        return (t & 0x07) != 0;
    }

    public BBacnetUnsigned readUnsigned() throws AsnException {
        return BBacnetUnsigned.make(unsigned(tag(2)));
    }

    public int readSignedInteger() throws AsnException {
        int len = tag(3);
        if (len == 0) return 0;
        long v = (byte) next();
        for (int i = 1; i < len; i++) v = (v << 8) | next();
        return (int) v;
    }

    /** A signed integer value. */
    public int readInteger() throws AsnException { return readSignedInteger(); }

    public float readReal() throws AsnException {
        if (tag(4) != 4) throw new AsnException("real of wrong length");
        return Float.intBitsToFloat((int) unsigned(4));
    }

    public double readDouble() throws AsnException {
        if (tag(5) != 8) throw new AsnException("double of wrong length");
        return Double.longBitsToDouble((unsigned(4) << 32) | unsigned(4));
    }

    public BBacnetOctetString readOctetString() throws AsnException {
        return BBacnetOctetString.make(bytes(tag(6)));
    }

    public String readCharacterString() throws AsnException {
        int len = tag(7);
        if (len == 0) return "";
        next(); // character set
        byte[] b = bytes(len - 1);
        try {
            return new String(b, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return new String(b);
        }
    }

    public BBacnetBitString readBitString() throws AsnException {
        int len = tag(8);
        if (len == 0) return BBacnetBitString.make(new boolean[0]);
        int unused = next();
        byte[] b = bytes(len - 1);
        boolean[] bits = new boolean[b.length * 8 - unused];
        for (int i = 0; i < bits.length; i++) bits[i] = (b[i / 8] & (0x80 >> (i % 8))) != 0;
        return BBacnetBitString.make(bits);
    }

    public int readEnumerated() throws AsnException { return (int) unsigned(tag(9)); }

    public BBacnetDate readDate() throws AsnException {
        if (tag(10) != 4) throw new AsnException("date of wrong length");
        return BBacnetDate.make(next(), next(), next(), next());
    }

    public BBacnetTime readTime() throws AsnException {
        if (tag(11) != 4) throw new AsnException("time of wrong length");
        return BBacnetTime.make(next(), next(), next(), next());
    }

    public BBacnetObjectIdentifier readObjectIdentifier() throws AsnException {
        if (tag(12) != 4) throw new AsnException("object identifier of wrong length");
        return BBacnetObjectIdentifier.make((int) unsigned(4));
    }

    /** Skips the next application-tagged value of any type. */
    public void skipValue() throws AsnException {
        int len = tag(peekApplicationTag());
        pos += len;
    }
}
