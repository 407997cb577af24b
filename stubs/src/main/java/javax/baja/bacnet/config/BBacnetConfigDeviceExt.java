/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.config.BBacnetConfigDeviceExt), written from this project's callers. */
package javax.baja.bacnet.config;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A BACnet device's config extension: its device object and any other BACnet objects kept. */
public class BBacnetConfigDeviceExt extends BComponent {
    public static final Property deviceObject = newProperty(0, new BBacnetDeviceObject(), null);
    public BBacnetDeviceObject getDeviceObject() { return (BBacnetDeviceObject) get(deviceObject); }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetConfigDeviceExt.class);
}
