/* Stand-in for the Niagara framework (com.tridium.lonworks.util.NmUtil), written from this project's callers. */
package com.tridium.lonworks.util;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.LonException;
import javax.baja.lonworks.enums.BLonNodeState;

/** Network management: puts a device's controller into a node state. */
public final class NmUtil
{
  private NmUtil() {}

  public static void setDeviceState(BLonDevice device, BLonNodeState state)
  {
    LonController c = LonController.of(device);
    if (!c.isOnline()) throw new LonException("Device " + device.getName() + " does not respond");
    // Only the in-memory controller state changes in this stub; the real NmUtil sends network
    // management commands to the node.
    c.setNodeState(state);
  }
}
