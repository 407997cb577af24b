/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.point.BBacnetPointDeviceExt), written from this project's callers. */
package javax.baja.bacnet.point;

import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The points of a BACnet device: control points with BACnet proxy exts. */
public class BBacnetPointDeviceExt extends BPointDeviceExt {

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetPointDeviceExt.class);
}
