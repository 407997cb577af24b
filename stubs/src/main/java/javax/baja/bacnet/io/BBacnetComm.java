/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.io.BBacnetComm), written from this project's callers. */
package javax.baja.bacnet.io;

import java.util.Vector;

import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetRecipient;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The network's BACnet client. Each request goes to the BacnetController at the address; when
 * there is none, or it is offline, the request times out with a BacnetException. Values are
 * BACnet-encoded bytes (AsnOutputStream / AsnInputStream).
 */
public class BBacnetComm extends BComponent {

    private static BacnetController reach(BBacnetAddress address) throws BacnetException {
        BacnetController c = BacnetController.find(address);
        // This fails at once, with no waiting or retries. A real BACnet client first waits out the
        // APDU timeout and its retries before giving up.
        if (c == null || !c.isOnline())
            throw new BacnetException("timeout: no answer from " + (address == null ? "null" : address.encodeToString()));
        return c;
    }

    public byte[] readProperty(BBacnetAddress address, BBacnetObjectIdentifier id, int propertyId) throws BacnetException {
        return readProperty(address, id, propertyId, -1);
    }

    public byte[] readProperty(BBacnetAddress address, BBacnetObjectIdentifier id, int propertyId, int arrayIndex)
        throws BacnetException {
        return reach(address).read(id.getObjectType(), id.getInstanceNumber(), propertyId, arrayIndex);
    }

    /** Written at priority 16 when the property is commandable. */
    public void writeProperty(BBacnetAddress address, BBacnetObjectIdentifier id, int propertyId, int arrayIndex, byte[] value)
        throws BacnetException {
        writeProperty(address, id, propertyId, arrayIndex, value, 16);
    }

    public void writeProperty(BBacnetAddress address, BBacnetObjectIdentifier id, int propertyId, int arrayIndex, byte[] value,
        int priority) throws BacnetException {
        reach(address).write(id.getObjectType(), id.getInstanceNumber(), propertyId, arrayIndex, value, priority);
    }

    /** A Vector of NReadAccessSpec in, a Vector of NReadAccessResult (same order) out. */
    public Vector readPropertyMultiple(BBacnetAddress address, Vector readAccessSpecs) throws BacnetException {
        return reach(address).readMultiple(readAccessSpecs);
    }

    /** A Vector of NWriteAccessSpec; fails at the first property the device refuses. */
    public void writePropertyMultiple(BBacnetAddress address, Vector writeAccessSpecs) throws BacnetException {
        reach(address).writeMultiple(writeAccessSpecs);
    }

    public void atomicWriteFileStream(BBacnetAddress address, BBacnetObjectIdentifier fileId, int fileStartPosition, byte[] data)
        throws BacnetException {
        reach(address).writeFile(fileId, fileStartPosition, data);
    }

    public FileData atomicReadFileStream(BBacnetAddress address, BBacnetObjectIdentifier fileId, int fileStartPosition,
        int requestedOctetCount) throws BacnetException {
        return reach(address).readFile(fileId, fileStartPosition, requestedOctetCount);
    }

    /** Unconfirmed: a device that is not there simply does not hear it. */
    public void utcTimeSynch(BBacnetRecipient recipient) {
        BacnetController c = BacnetController.find(recipient.getAddress());
        if (c != null && c.isOnline()) c.timeSync();
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetComm.class);
}
