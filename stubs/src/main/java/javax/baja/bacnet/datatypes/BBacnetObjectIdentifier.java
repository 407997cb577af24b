/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.datatypes.BBacnetObjectIdentifier), written from this project's callers. */
package javax.baja.bacnet.datatypes;

import java.io.IOException;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A BACnet object identifier: object type in the upper 10 bits, instance number in the lower
 * 22 bits of one 32-bit id. Encoded as "type:instance".
 */
public final class BBacnetObjectIdentifier extends BSimple {
    public static final int MAX_INSTANCE = 0x3FFFFF;

    private final int id;

    private BBacnetObjectIdentifier(int id) { this.id = id; }

    /** The instance number is cut to its 22 bits. */
    public static BBacnetObjectIdentifier make(int objectType, int instanceNumber) {
        return new BBacnetObjectIdentifier(((objectType & 0x3FF) << 22) | (instanceNumber & MAX_INSTANCE));
    }

    public static BBacnetObjectIdentifier make(int id) { return new BBacnetObjectIdentifier(id); }

    public int getId() { return id; }
    public int getObjectType() { return id >>> 22; }
    public int getInstanceNumber() { return id & MAX_INSTANCE; }

    public boolean equals(Object o) {
        return o instanceof BBacnetObjectIdentifier && ((BBacnetObjectIdentifier) o).id == id;
    }

    public int hashCode() { return id; }

    public String encodeToString() { return getObjectType() + ":" + getInstanceNumber(); }

    public BObject decodeFromString(String s) throws IOException {
        int c = s.indexOf(':');
        if (c < 0) throw new IOException("invalid object identifier: " + s);
        try {
            return make(Integer.parseInt(s.substring(0, c).trim()), Integer.parseInt(s.substring(c + 1).trim()));
        } catch (NumberFormatException e) {
            throw new IOException("invalid object identifier: " + s);
        }
    }

    /** Object type 1023 (none), instance 0x3FFFFF. */
    public static final BBacnetObjectIdentifier DEFAULT = make(1023, MAX_INSTANCE);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetObjectIdentifier.class);
}
