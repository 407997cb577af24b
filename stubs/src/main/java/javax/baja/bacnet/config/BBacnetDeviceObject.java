/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.config.BBacnetDeviceObject), written from this project's callers. */
package javax.baja.bacnet.config;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.enums.BBacnetSegmentation;
import javax.baja.bacnet.io.AsnException;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.BasicContext;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

/**
 * The station's copy of a device's BACnet device object. writeBacnetProperty sends a slot's
 * value to the device, readBacnetProperty fetches it into the slot. While running, a property
 * changed in the station (objectId aside: it names the object) is written to the device, unless
 * set with a "noWrite" context, as the read sets it.
 */
public class BBacnetDeviceObject extends BComponent {
    public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.make(8, BBacnetObjectIdentifier.MAX_INSTANCE), null);
    public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier) get(objectId); }
    public void setObjectId(BBacnetObjectIdentifier v) { set(objectId, v, null); }

    public static final Property objectName = newProperty(0, "", null);
    public String getObjectName() { return getString(objectName); }
    public void setObjectName(String v) { setString(objectName, v, null); }

    public static final Property vendorName = newProperty(0, "", null);
    public String getVendorName() { return getString(vendorName); }
    public void setVendorName(String v) { setString(vendorName, v, null); }

    public static final Property vendorIdentifier = newProperty(0, BBacnetUnsigned.DEFAULT, null);
    public BBacnetUnsigned getVendorIdentifier() { return (BBacnetUnsigned) get(vendorIdentifier); }
    public void setVendorIdentifier(BBacnetUnsigned v) { set(vendorIdentifier, v, null); }

    public static final Property modelName = newProperty(0, "", null);
    public String getModelName() { return getString(modelName); }
    public void setModelName(String v) { setString(modelName, v, null); }

    public static final Property protocolRevision = newProperty(0, BBacnetUnsigned.DEFAULT, null);
    public BBacnetUnsigned getProtocolRevision() { return (BBacnetUnsigned) get(protocolRevision); }
    public void setProtocolRevision(BBacnetUnsigned v) { set(protocolRevision, v, null); }

    public static final Property protocolServicesSupported = newProperty(0, BBacnetBitString.DEFAULT, null);
    public BBacnetBitString getProtocolServicesSupported() { return (BBacnetBitString) get(protocolServicesSupported); }
    public void setProtocolServicesSupported(BBacnetBitString v) { set(protocolServicesSupported, v, null); }

    public static final Property protocolObjectTypesSupported = newProperty(0, BBacnetBitString.DEFAULT, null);
    public BBacnetBitString getProtocolObjectTypesSupported() { return (BBacnetBitString) get(protocolObjectTypesSupported); }
    public void setProtocolObjectTypesSupported(BBacnetBitString v) { set(protocolObjectTypesSupported, v, null); }

    public static final Property maxAPDULengthAccepted = newProperty(0, BBacnetUnsigned.make(480), null);
    public BBacnetUnsigned getMaxAPDULengthAccepted() { return (BBacnetUnsigned) get(maxAPDULengthAccepted); }
    public void setMaxAPDULengthAccepted(BBacnetUnsigned v) { set(maxAPDULengthAccepted, v, null); }

    public static final Property segmentationSupported = newProperty(0, BBacnetSegmentation.noSegmentation, null);
    public BBacnetSegmentation getSegmentationSupported() { return (BBacnetSegmentation) get(segmentationSupported); }
    public void setSegmentationSupported(BBacnetSegmentation v) { set(segmentationSupported, v, null); }

    public static final Property apduTimeout = newProperty(0, BBacnetUnsigned.make(3000), null);
    public BBacnetUnsigned getApduTimeout() { return (BBacnetUnsigned) get(apduTimeout); }
    public void setApduTimeout(BBacnetUnsigned v) { set(apduTimeout, v, null); }

    public static final Property numberOfAPDURetries = newProperty(0, BBacnetUnsigned.make(3), null);
    public BBacnetUnsigned getNumberOfAPDURetries() { return (BBacnetUnsigned) get(numberOfAPDURetries); }
    public void setNumberOfAPDURetries(BBacnetUnsigned v) { set(numberOfAPDURetries, v, null); }

    /** BACnet property id -> slot, for the properties the slots hold. */
    private static final Object[][] PROPERTIES = {
        { new Integer(BBacnetPropertyIdentifier.OBJECT_IDENTIFIER), objectId }, { new Integer(BBacnetPropertyIdentifier.OBJECT_NAME), objectName }, { new Integer(BBacnetPropertyIdentifier.VENDOR_NAME), vendorName },
        { new Integer(BBacnetPropertyIdentifier.VENDOR_IDENTIFIER), vendorIdentifier }, { new Integer(BBacnetPropertyIdentifier.MODEL_NAME), modelName }, { new Integer(BBacnetPropertyIdentifier.PROTOCOL_REVISION), protocolRevision },
        { new Integer(BBacnetPropertyIdentifier.PROTOCOL_SERVICES_SUPPORTED), protocolServicesSupported }, { new Integer(BBacnetPropertyIdentifier.PROTOCOL_OBJECT_TYPES_SUPPORTED), protocolObjectTypesSupported },
        { new Integer(BBacnetPropertyIdentifier.MAX_APDU_LENGTH_ACCEPTED), maxAPDULengthAccepted }, { new Integer(BBacnetPropertyIdentifier.SEGMENTATION_SUPPORTED), segmentationSupported },
        { new Integer(BBacnetPropertyIdentifier.APDU_TIMEOUT), apduTimeout }, { new Integer(BBacnetPropertyIdentifier.NUMBER_OF_APDU_RETRIES), numberOfAPDURetries } };

    /**
     * Only the twelve properties in PROPERTIES have slots in this stub. Any other property that
     * BACnet requires of every device object, such as system-status, firmware-revision or
     * object-list, makes this throw, so reading or writing it fails.
     */
    private static Property slotFor(BBacnetPropertyIdentifier id) {
        for (int i = 0; i < PROPERTIES.length; i++)
            if (((Integer) PROPERTIES[i][0]).intValue() == id.getOrdinal()) return (Property) PROPERTIES[i][1];
        throw new BajaRuntimeException("device object has no slot for property " + id.getTag());
    }

    private BBacnetDevice device() {
        for (BComplex p = getParent(); p != null; p = p.getParent())
            if (p instanceof BBacnetDevice) return (BBacnetDevice) p;
        throw new BajaRuntimeException("device object is not under a BACnet device");
    }

    private static byte[] encode(BValue v) {
        AsnOutputStream out = new AsnOutputStream();
        if (v instanceof BString) out.writeCharacterString(((BString) v).getString());
        else if (v instanceof BBacnetUnsigned) out.writeUnsigned(((BBacnetUnsigned) v).getLong());
        else if (v instanceof BBacnetBitString) out.writeBitString((BBacnetBitString) v);
        else if (v instanceof BBacnetObjectIdentifier) out.writeObjectIdentifier((BBacnetObjectIdentifier) v);
        else if (v instanceof BEnum) out.writeEnumerated(((BEnum) v).getOrdinal());
        else if (v instanceof BInteger) out.writeSignedInteger(((BInteger) v).getInt());
        else throw new BajaRuntimeException("cannot encode " + v);
        return out.toByteArray();
    }

    private static BValue decode(byte[] b, BValue like) throws AsnException {
        AsnInputStream in = AsnInputStream.make(b);
        if (like instanceof BString) return BString.make(in.readCharacterString());
        if (like instanceof BBacnetUnsigned) return in.readUnsigned();
        if (like instanceof BBacnetBitString) return in.readBitString();
        if (like instanceof BBacnetObjectIdentifier) return in.readObjectIdentifier();
        if (like instanceof BBacnetSegmentation) return BBacnetSegmentation.make(in.readEnumerated());
        return BInteger.make(in.readSignedInteger());
    }

    /** Writes the slot's value to the device; a refusal or no answer throws BajaRuntimeException. */
    public void writeBacnetProperty(BBacnetPropertyIdentifier id) {
        Property p = slotFor(id);
        BBacnetDevice d = device();
        try {
            ((BBacnetNetwork) d.getNetwork()).getBacnetComm().writeProperty(d.getAddress(), getObjectId(), id.getOrdinal(), -1, encode(get(p)));
        } catch (BacnetException e) {
            throw new BajaRuntimeException("write of " + id.getTag() + " failed: " + e.getMessage());
        }
    }

    /** Reads the property from the device into its slot and returns it. */
    public BValue readBacnetProperty(BBacnetPropertyIdentifier id) {
        Property p = slotFor(id);
        BBacnetDevice d = device();
        try {
            byte[] b = ((BBacnetNetwork) d.getNetwork()).getBacnetComm().readProperty(d.getAddress(), getObjectId(), id.getOrdinal());
            BValue v = decode(b, get(p));
            set(p, v, noWrite);
            return v;
        } catch (BacnetException e) {
            throw new BajaRuntimeException("read of " + id.getTag() + " failed: " + e.getMessage());
        }
    }

    private static final Context noWrite = new BasicContext(BFacets.make("noWrite", true));

    public void changed(Property p, Context cx) {
        if (!isRunning() || p == objectId || (cx != null && cx.getFacets().getb("noWrite", false))) return;
        for (int i = 0; i < PROPERTIES.length; i++) {
            if (PROPERTIES[i][1] != p) continue;
            try { writeBacnetProperty(BBacnetPropertyIdentifier.make(((Integer) PROPERTIES[i][0]).intValue())); }
            catch (BajaRuntimeException e) { System.out.println("BACnet " + e.getMessage()); }
        }
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetDeviceObject.class);
}
