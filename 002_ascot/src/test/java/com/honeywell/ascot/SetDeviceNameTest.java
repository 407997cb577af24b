package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;

import javax.baja.ui.BDialog;

import org.junit.Test;

/** Set Device Name from the device menu on a BACnet VAV: the name goes to the station copy of the device object's objectName. */
public class SetDeviceNameTest
{
  @Test public void renamesAndWritesTheDeviceObjectName()
  {
    BacnetStation st = new BacnetStation();
    // The typed name is queued before the pick, because the dialog asks for it while the menu item
    // runs.
    BDialog.queueTyping("BVav_1");
    DeviceMenu.pick(st.vav, "setDeviceName");
    assertEquals("BVav_1", st.vav.getName());
    assertEquals("BVav_1", st.vav.getConfig().getDeviceObject().getObjectName());
  }
}
