/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.BBacnetDeviceFolder), written from this project's callers. */
package javax.baja.bacnet;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A folder of BACnet devices under the network. */
public class BBacnetDeviceFolder extends BComponent {
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetDeviceFolder.class);
}
