/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.point.BBacnetPointFolder), written from this project's callers. */
package javax.baja.bacnet.point;

import javax.baja.driver.BDevice;
import javax.baja.driver.point.BIPointFolder;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A folder of BACnet points, under a point device ext or another folder. */
public class BBacnetPointFolder extends BComponent implements BIPointFolder {
    /** The point device ext above the folder, or null. */
    public BPointDeviceExt getDeviceExt() {
        for (BComplex p = getParent(); p != null; p = p.getParent())
            if (p instanceof BPointDeviceExt) return (BPointDeviceExt) p;
        return null;
    }

    /** The device above the folder, or null. */
    public BDevice getDevice() {
        BPointDeviceExt ext = getDeviceExt();
        return ext == null ? null : ext.getDevice();
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetPointFolder.class);
}
