/* Stand-in for the Niagara BACnet driver (com.tridium.bacnet.asn.AsnOutputStream), written from this project's callers. */
package com.tridium.bacnet.asn;

import java.io.ByteArrayOutputStream;

import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetOctetString;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFloat;

/**
 * Encodes values with BACnet ASN.1 application tags (clause 20.2): null 0, boolean 1,
 * unsigned 2, signed 3, real 4, double 5, octet string 6, character string 7, bit string 8,
 * enumerated 9, date 10, time 11, object identifier 12.
 */
public class AsnOutputStream extends ByteArrayOutputStream {

    public AsnOutputStream() { super(64); }

    /** Writes the tag octet (and extended length) of an application tag. */
    private void tag(int tagNumber, int length) {
        if (length < 5) {
            write((tagNumber << 4) | length);
        } else {
            write((tagNumber << 4) | 5);
            if (length < 254) {
                write(length);
            } else if (length < 65536) {
                write(254);
                write(length >> 8);
                write(length);
            } else {
                write(255);
                for (int s = 24; s >= 0; s -= 8) write(length >> s);
            }
        }
    }

    private void content(int tagNumber, byte[] b) {
        tag(tagNumber, b.length);
        write(b, 0, b.length);
    }

    public void writeNull() { write(0x00); }

    public void writeBoolean(boolean v) { write(0x10 | (v ? 1 : 0)); }

    public void writeUnsigned(long v) {
        int n = 1;
        while (n < 4 && (v >>> (8 * n)) != 0) n++;
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (v >>> (8 * (n - 1 - i)));
        content(2, b);
    }

    public void writeSignedInteger(int v) {
        int n = 1;
        while (n < 4 && !(v >= -(1 << (8 * n - 1)) && v < (1 << (8 * n - 1)))) n++;
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (v >> (8 * (n - 1 - i)));
        content(3, b);
    }

    public void writeReal(double v) {
        int bits = Float.floatToIntBits((float) v);
        write(0x44);
        for (int s = 24; s >= 0; s -= 8) write(bits >> s);
    }

    public void writeReal(BFloat v) { writeReal(v.getFloat()); }

    public void writeReal(BDouble v) { writeReal(v.getDouble()); }

    public void writeDouble(double v) {
        long bits = Double.doubleToLongBits(v);
        tag(5, 8);
        for (int s = 56; s >= 0; s -= 8) write((int) (bits >> s));
    }

    public void writeOctetString(BBacnetOctetString v) { content(6, v.getBytes()); }

    public void writeCharacterString(String v) {
        byte[] s;
        try {
            s = v.getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            s = v.getBytes();
        }
        byte[] b = new byte[s.length + 1];
        b[0] = 0; // character set: ISO 10646 (UTF-8)
        System.arraycopy(s, 0, b, 1, s.length);
        content(7, b);
    }

    public void writeBitString(BBacnetBitString v) {
        boolean[] bits = v.getBits();
        int n = (bits.length + 7) / 8;
        byte[] b = new byte[n + 1];
        b[0] = (byte) (n * 8 - bits.length);
        for (int i = 0; i < bits.length; i++)
            if (bits[i]) b[1 + i / 8] |= (byte) (0x80 >> (i % 8));
        content(8, b);
    }

    public void writeEnumerated(int v) {
        int n = 1;
        while (n < 4 && (v >>> (8 * n)) != 0) n++;
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (v >>> (8 * (n - 1 - i)));
        content(9, b);
    }

    public void writeDate(BBacnetDate d) {
        write(0xA4);
        write(d.getYearByte());
        write(d.getMonth());
        write(d.getDay());
        write(d.getDayOfWeek());
    }

    public void writeTime(BBacnetTime t) {
        write(0xB4);
        write(t.getHour());
        write(t.getMinute());
        write(t.getSecond());
        write(t.getHundredth());
    }

    public void writeObjectIdentifier(int objectType, int instanceNumber) {
        writeObjectIdentifier(BBacnetObjectIdentifier.make(objectType, instanceNumber));
    }

    public void writeObjectIdentifier(BBacnetObjectIdentifier id) {
        int v = id.getId();
        write(0xC4);
        for (int s = 24; s >= 0; s -= 8) write(v >> s);
    }
}
