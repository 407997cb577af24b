/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.config.BBacnetAnalogValue), written from this project's callers. */
package javax.baja.bacnet.config;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The station's copy of an analog value object of the device. */
public class BBacnetAnalogValue extends BComponent {
    /**
     * BACnet analog value objects also carry required properties such as status flags, event
     * state, out-of-service and units, but this stub keeps only these three values.
     */
    public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.make(2, 0), null);
    public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier) get(objectId); }
    public void setObjectId(BBacnetObjectIdentifier v) { set(objectId, v, null); }

    public static final Property objectName = newProperty(0, "", null);
    public String getObjectName() { return getString(objectName); }
    public void setObjectName(String v) { setString(objectName, v, null); }

    public static final Property presentValue = newProperty(0, 0.0f, null);
    public float getPresentValue() { return getFloat(presentValue); }
    public void setPresentValue(float v) { setFloat(presentValue, v, null); }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetAnalogValue.class);
}
