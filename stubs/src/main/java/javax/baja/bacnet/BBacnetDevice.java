/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.BBacnetDevice), written from this project's callers. */
package javax.baja.bacnet;

import javax.baja.bacnet.config.BBacnetConfigDeviceExt;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetSegmentation;
import javax.baja.driver.BDevice;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A BACnet device of the station: its address, and its config (with the device object, whose
 * objectId is the device's). Requests go through the network's BBacnetComm.
 */
public class BBacnetDevice extends BDevice {
    public static final Property address = newProperty(0, BBacnetAddress.DEFAULT, null);
    public BBacnetAddress getAddress() { return (BBacnetAddress) get(address); }
    public void setAddress(BBacnetAddress v) { set(address, v, null); }

    public static final Property config = newProperty(0, new BBacnetConfigDeviceExt(), null);
    public BBacnetConfigDeviceExt getConfig() { return (BBacnetConfigDeviceExt) get(config); }

    /** The device object's identifier. */
    public BBacnetObjectIdentifier getObjectId() { return getConfig().getDeviceObject().getObjectId(); }
    public void setObjectId(BBacnetObjectIdentifier v) { getConfig().getDeviceObject().setObjectId(v); }

    public BBacnetSegmentation getSegmentationSupported() { return getConfig().getDeviceObject().getSegmentationSupported(); }

    private static final String[] SERVICES = { "acknowledgeAlarm", "confirmedCOVNotification", "confirmedEventNotification",
        "getAlarmSummary", "getEnrollmentSummary", "subscribeCOV", "atomicReadFile", "atomicWriteFile", "addListElement",
        "removeListElement", "createObject", "deleteObject", "readProperty", "readPropertyConditional",
        "readPropertyMultiple", "writeProperty", "writePropertyMultiple", "deviceCommunicationControl" };

    /**
     * Whether the device object's protocolServicesSupported has the service's bit; a service the
     * bit string does not reach is taken as supported.
     */
    public boolean isServiceSupported(String service) {
        for (int i = 0; i < SERVICES.length; i++) {
            if (SERVICES[i].equals(service)) {
                boolean[] bits = getConfig().getDeviceObject().getProtocolServicesSupported().getBits();
                return i >= bits.length || bits[i];
            }
        }
        return true;
    }

    /** No throws clause, so subclasses call super.descendantsStarted() plainly. */
    public void descendantsStarted() {}

    /** Reads the device object's name: an answer is a ping ok, none a ping fail. */
    public void doPing() {
        try {
            ((BBacnetNetwork) getNetwork()).getBacnetComm().readProperty(getAddress(),
                BBacnetObjectIdentifier.make(8, getObjectId().getInstanceNumber()), 77);
            pingOk();
        } catch (Exception e) {
            pingFail(e.getMessage());
        }
    }


    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetDevice.class);
}
