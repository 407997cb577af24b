/*
 * Sets a new instance on the station's VAV object id and calls writeDeviceInstance twice. While
 * the controller is offline it must keep its old instance. Once online it must take 4321, which
 * the device also reports as its online instance number.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

import org.junit.Test;

/** The visible action writeDeviceInstance of the BACnet VAV. */
public class WriteDeviceInstanceTest
{
  @Test public void theControllerTakesTheStationsInstanceUnlessOffline() throws Exception
  {
    BacnetStation st = new BacnetStation();
    int old = st.controller.getDeviceInstance();
    st.vav.setObjectId(BBacnetObjectIdentifier.make(8, 4321));

    st.controller.setOnline(false);
    st.vav.writeDeviceInstance();   // reported as a notification, not thrown
    assertEquals(old, st.controller.getDeviceInstance());

    st.controller.setOnline(true);
    st.vav.writeDeviceInstance();
    assertEquals(4321, st.controller.getDeviceInstance());
    assertEquals(4321, st.vav.getOnlineDeviceInstanceNumber().getInt());
  }
}
