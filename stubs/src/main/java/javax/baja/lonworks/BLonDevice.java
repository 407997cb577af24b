/* Stand-in for the Niagara framework (javax.baja.lonworks.BLonDevice), written from this project's callers. */
package javax.baja.lonworks;

import com.tridium.lonworks.util.LonController;

import javax.baja.driver.BDevice;
import javax.baja.lonworks.datatypes.BDeviceData;
import javax.baja.lonworks.enums.BLonNodeState;
import javax.baja.sys.BComplex;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A LON device. Its NVs/NCIs are child BLonComponents; its controller is the in-memory
 * LonController of this device (com.tridium.lonworks.util).
 */
public abstract class BLonDevice extends BDevice
{
  public static final Property deviceData = newProperty(0, new BDeviceData(), null);

  public BDeviceData getDeviceData() { return (BDeviceData)get(deviceData); }

  /** The configuration property with the given index (LNML "index"), or null. */
  public BNetworkConfig getNetworkConfig(int index)
  {
    BNetworkConfig[] cs = getChildren(BNetworkConfig.class);
    for (int i = 0; i < cs.length; i++)
      if (cs[i].getInt(BLonComponent.nvIndex) == index) return cs[i];
    return null;
  }

  /** Called by the deviceData struct when one of its properties changes. */
  public void deviceDataChanged(Property p, Context cx) {}

  /** The LON network above this device, or null. */
  public BLonNetwork getLonNetwork()
  {
    for (BComplex p = getParent(); p != null; p = p.getParent())
      if (p instanceof BLonNetwork) return (BLonNetwork)p;
    return null;
  }

  /** Asks the controller: ok when it answers, down otherwise. */
  public void doPing()
  {
    if (LonController.of(this).isOnline()) pingOk();
    else pingFail("Device does not respond");
  }

  /** Throws when the device cannot take LON transactions (disabled, controller not answering or unconfigured). */
  public void checkState()
  {
    if (isDisabled()) throw new LocalizableRuntimeException("lonworks", "Device {0} is disabled", new Object[] { getName() });
    LonController c = LonController.of(this);
    if (!c.isOnline()) throw new LocalizableRuntimeException("lonworks", "Device {0} is down", new Object[] { getName() });
    if (c.getNodeState() == BLonNodeState.unconfigured)
      throw new LocalizableRuntimeException("lonworks", "Device {0} is not commissioned", new Object[] { getName() });
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonDevice.class);
}
