/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.datatypes.BBacnetAddress), written from this project's callers. */
package javax.baja.bacnet.datatypes;

import java.io.IOException;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Where a BACnet device is reached: address type (0 unknown, 1 BACnet/IP), network number and
 * MAC address. Encoded as "type:network:machex".
 */
public final class BBacnetAddress extends BSimple {
    public static final int UNKNOWN = 0;
    public static final int IP = 1;

    private final int addressType;
    private final int networkNumber;
    private final BBacnetOctetString macAddress;

    private BBacnetAddress(int addressType, int networkNumber, BBacnetOctetString macAddress) {
        this.addressType = addressType;
        this.networkNumber = networkNumber;
        this.macAddress = macAddress;
    }

    public static BBacnetAddress make(int addressType, int networkNumber, BBacnetOctetString macAddress) {
        return new BBacnetAddress(addressType, networkNumber, macAddress);
    }

    public int getAddressType() { return addressType; }
    public int getNetworkNumber() { return networkNumber; }
    public BBacnetOctetString getMacAddress() { return macAddress; }

    public boolean equals(Object o) {
        if (!(o instanceof BBacnetAddress)) return false;
        BBacnetAddress a = (BBacnetAddress) o;
        return a.addressType == addressType && a.networkNumber == networkNumber && a.macAddress.equals(macAddress);
    }

    public int hashCode() { return addressType * 31 * 31 + networkNumber * 31 + macAddress.hashCode(); }

    public String encodeToString() { return addressType + ":" + networkNumber + ":" + macAddress.encodeToString(); }

    public BObject decodeFromString(String s) throws IOException {
        String[] p = s.trim().split(":", -1);
        if (p.length != 3) throw new IOException("invalid address: " + s);
        try {
            return new BBacnetAddress(Integer.parseInt(p[0]), Integer.parseInt(p[1]),
                (BBacnetOctetString) BBacnetOctetString.DEFAULT.decodeFromString(p[2]));
        } catch (NumberFormatException e) {
            throw new IOException("invalid address: " + s);
        }
    }

    public static final BBacnetAddress DEFAULT = new BBacnetAddress(UNKNOWN, 0, BBacnetOctetString.DEFAULT);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetAddress.class);
}
