/*
 * Writes one configuration object, pid.CfgCoolingTR, through the online and the offline network
 * interfaces and reads it back through each. Online calls go to the simulated controller at the
 * object's type and instance. Offline calls go only to the station's copy of the configuration.
 * The last check shows that an offline write leaves the controller's value unchanged.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;

import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.network.read.BacnetNetworkInterfaceReadOffline;
import com.honeywell.ascot.network.read.BacnetNetworkInterfaceReadOnline;
import com.honeywell.ascot.network.write.BacnetNetworkInterfaceWriteOffline;
import com.honeywell.ascot.network.write.BacnetNetworkInterfaceWriteOnline;

import javax.baja.sys.BComplex;
import javax.baja.sys.BFloat;

import org.junit.Test;

/** Reads and writes of a configuration object, online to the controller and offline to the station copy. */
public class BacnetNetworkInterfaceTest
{
  @Test public void onlineWritesReachTheControllerAndOfflineOnlyTheStationCopy() throws Exception
  {
    BacnetStation st = new BacnetStation();
    BBacnetObjectReference coolTR = new BBacnetObjectReference("pid", "CfgCoolingTR");
    // The object's type and instance come from the station copy, and they address the same object
    // in the simulated controller.
    BComplex object = (BComplex)((BComplex)st.vav.getConfiguration().get("pid")).get("CfgCoolingTR");
    int type = object.getInt(object.getProperty("objectType"));
    int instance = object.getInt(object.getProperty("objectIdentifier"));

    new BacnetNetworkInterfaceWriteOnline().writeNetworkParam(st.vav, coolTR, BFloat.make(7.5f));
    assertEquals(7.5f, ((Number)st.controller.getPresentValue(type, instance)).floatValue(), 0f);
    // The controller value is changed behind the station's back, so the read that follows shows
    // that an online read comes from the controller.
    st.controller.setPresentValue(type, instance, new Float(9.25f));
    assertEquals(9.25f, ((BFloat)new BacnetNetworkInterfaceReadOnline().readNetworkParam(st.vav, coolTR)).getFloat(), 0f);

    new BacnetNetworkInterfaceWriteOffline().writeNetworkParam(st.vav, coolTR, BFloat.make(4.5f));
    assertEquals(4.5f, ((BFloat)new BacnetNetworkInterfaceReadOffline().readNetworkParam(st.vav, coolTR)).getFloat(), 0f);
    // Still 9.25, because the offline write of 4.5 only changed the station copy.
    assertEquals(9.25f, ((Number)st.controller.getPresentValue(type, instance)).floatValue(), 0f);
  }
}
