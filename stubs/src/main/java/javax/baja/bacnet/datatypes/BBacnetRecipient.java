/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.datatypes.BBacnetRecipient), written from this project's callers. */
package javax.baja.bacnet.datatypes;

import java.io.IOException;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The receiver of an unconfirmed request, given by its address. */
public final class BBacnetRecipient extends BSimple {
    /**
     * Holds only an address; BACnetRecipient may instead name a device.
     */
    private final BBacnetAddress address;

    public BBacnetRecipient(BBacnetAddress address) { this.address = address; }

    public BBacnetAddress getAddress() { return address; }

    public boolean equals(Object o) { return o instanceof BBacnetRecipient && ((BBacnetRecipient) o).address.equals(address); }
    public int hashCode() { return address.hashCode(); }

    public String encodeToString() { return address.encodeToString(); }

    public BObject decodeFromString(String s) throws IOException {
        return new BBacnetRecipient((BBacnetAddress) BBacnetAddress.DEFAULT.decodeFromString(s));
    }

    public static final BBacnetRecipient DEFAULT = new BBacnetRecipient(BBacnetAddress.DEFAULT);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetRecipient.class);
}
