/* Stand-in for the Niagara framework (javax.baja.lonworks.datatypes.BDeviceData), written from this project's callers. */
package javax.baja.lonworks.datatypes;

import javax.baja.lonworks.BLonDevice;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The node data of a LON device (its "deviceData" property); a change is reported to the device. */
public class BDeviceData extends BStruct
{
  public static final Property neuronId = newProperty(0, "000000000000", null);

  public String getNeuronId() { return getString(neuronId); }
  public void setNeuronId(String v) { setString(neuronId, v, null); }

  public void set(Property prop, BValue value, Context cx)
  {
    super.set(prop, value, cx);
    if (getParent() instanceof BLonDevice) ((BLonDevice)getParent()).deviceDataChanged(prop, cx);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDeviceData.class);
}
