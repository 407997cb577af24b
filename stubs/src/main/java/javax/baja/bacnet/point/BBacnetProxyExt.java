/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.point.BBacnetProxyExt), written from this project's callers. */
package javax.baja.bacnet.point;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.io.AsnException;
import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComplex;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

/**
 * A control point's link to one property (presentValue by default) of one object of its BACnet
 * device. read() fetches the value (readOk/readFail); it runs when the ext starts. Setting the
 * write value (device terms) writes it: a null status writes Null (relinquish); present values
 * are written at priority 8 when prioritizedPresentValue, else 16. Analog objects take Real,
 * binary Enumerated, multi-state Unsigned.
 */
public abstract class BBacnetProxyExt extends BProxyExt {
    public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);
    public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier) get(objectId); }
    public void setObjectId(BBacnetObjectIdentifier v) { set(objectId, v, null); }

    public static final Property propertyId = newProperty(0,
        BDynamicEnum.make(BBacnetPropertyIdentifier.PRESENT_VALUE, BBacnetPropertyIdentifier.presentValue.getRange()), null);
    public BDynamicEnum getPropertyId() { return (BDynamicEnum) get(propertyId); }
    public void setPropertyId(BDynamicEnum v) { set(propertyId, v, null); }

    public static final Property propertyArrayIndex = newProperty(0, -1, null);
    public int getPropertyArrayIndex() { return getInt(propertyArrayIndex); }
    public void setPropertyArrayIndex(int v) { setInt(propertyArrayIndex, v, null); }

    public static final Property prioritizedPresentValue = newProperty(0, false, null);
    public boolean getPrioritizedPresentValue() { return getBoolean(prioritizedPresentValue); }
    public void setPrioritizedPresentValue(boolean v) { setBoolean(prioritizedPresentValue, v, null); }

    public static final Property deviceFacets = newProperty(0, BFacets.NULL, null);
    public BFacets getDeviceFacets() { return (BFacets) get(deviceFacets); }
    public void setDeviceFacets(BFacets v) { set(deviceFacets, v, null); }

    /** The device's value, or null when the ext has none for it. */
    protected abstract BStatusValue decodeValue(AsnInputStream in) throws AsnException;

    /** The BACnet device above the point, or null. */
    public BBacnetDevice getDevice() {
        for (BComplex p = getParent(); p != null; p = p.getParent())
            if (p instanceof BBacnetDevice) return (BBacnetDevice) p;
        return null;
    }

    /** Reads the property now; true when the device answered. */
    public boolean read() {
        BBacnetDevice d = getDevice();
        if (d == null || !(d.getNetwork() instanceof BBacnetNetwork)) return false;
        try {
            byte[] b = ((BBacnetNetwork) d.getNetwork()).getBacnetComm().readProperty(d.getAddress(), getObjectId(),
                getPropertyId().getOrdinal(), getPropertyArrayIndex());
            BStatusValue v = decodeValue(AsnInputStream.make(b));
            if (v != null) readOk(v);
            return true;
        } catch (BacnetException e) {
            readFail(e.getMessage());
            return false;
        }
    }

    /** Writes the value (device terms) now; true when the device took it. */
    public boolean write(BStatusValue v) {
        BBacnetDevice d = getDevice();
        if (d == null || !(d.getNetwork() instanceof BBacnetNetwork)) return false;
        AsnOutputStream out = new AsnOutputStream();
        int type = getObjectId().getObjectType();
        double n = v instanceof BStatusNumeric ? ((BStatusNumeric) v).getValue()
            : v instanceof BStatusEnum ? ((BStatusEnum) v).getValue().getOrdinal()
            : v instanceof BStatusBoolean ? (((BStatusBoolean) v).getValue() ? 1 : 0) : Double.NaN;
        if (v.getStatus().isNull()) out.writeNull();
        else if (type == 3 || type == 4 || type == 5) out.writeEnumerated((int) n);
        else if (type == 13 || type == 14 || type == 19) out.writeUnsigned((long) n);
        else out.writeReal(n);
        int prop = getPropertyId().getOrdinal();
        int priority = prop == BBacnetPropertyIdentifier.PRESENT_VALUE && getPrioritizedPresentValue() ? 8 : 16;
        try {
            ((BBacnetNetwork) d.getNetwork()).getBacnetComm().writeProperty(d.getAddress(), getObjectId(), prop,
                getPropertyArrayIndex(), out.toByteArray(), priority);
            writeOk(v);
            return true;
        } catch (BacnetException e) {
            writeFail(e.getMessage());
            return false;
        }
    }

    public void setWriteValue(BStatusValue v) {
        super.setWriteValue(v);
        if (v != null) write(v);
    }

    public void started() throws Exception {
        super.started();
        read();
    }

    /** A numeric reading of any numeric BACnet value; null for a Null value. */
    protected static Double readNumber(AsnInputStream in) throws AsnException {
        switch (in.peekApplicationTag()) {
            case 0: in.readNull(); return null;
            case 1: return new Double(in.readBoolean() ? 1 : 0);
            case 2: return new Double(in.readUnsigned().getLong());
            case 3: return new Double(in.readSignedInteger());
            case 4: return new Double(in.readReal());
            case 5: return new Double(in.readDouble());
            case 9: return new Double(in.readEnumerated());
            default: throw new AsnException("not a numeric value");
        }
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetProxyExt.class);
}
