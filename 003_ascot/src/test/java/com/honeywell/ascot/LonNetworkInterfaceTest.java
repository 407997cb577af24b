/*
 * Writes and reads one field of nciCool through the online and offline network interface classes
 * on a LON VAV. It also checks that the accessory loop 2 input references map to the same Acc2
 * field names in both the VAV and the CVAHU interface info.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;

import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.network.read.LonNetworkInterfaceReadOffline;
import com.honeywell.ascot.network.read.LonNetworkInterfaceReadOnline;
import com.honeywell.ascot.network.write.LonNetworkInterfaceWriteOffline;
import com.honeywell.ascot.network.write.LonNetworkInterfaceWriteOnline;
import com.tridium.lonworks.util.LonController;

import javax.baja.sys.BFloat;

import org.junit.Test;

/** Reads and writes of a configuration value, online to the controller and offline to the station copy. */
public class LonNetworkInterfaceTest
{
  @Test public void onlineWritesReachTheControllerAndOfflineOnlyTheStationCopy()
  {
    LonStation st = new LonStation();
    LonController controller = LonController.of(st.vav);
    BLonNetworkVariableField coolTR = new BLonNetworkVariableField("nciCool", "TR");

    new LonNetworkInterfaceWriteOnline().writeNetworkParam(st.vav, coolTR, BFloat.make(2.5f));
    assertEquals(2.5f, controller.getFloat("nciCool", "TR"), 0f);
    // Changing the controller directly shows that the online read takes the controller's value,
    // not the station copy.
    controller.set("nciCool", "TR", new Float(3.5f));
    assertEquals(3.5f, ((BFloat)new LonNetworkInterfaceReadOnline().readNetworkParam(st.vav, coolTR)).getFloat(), 0f);

    new LonNetworkInterfaceWriteOffline().writeNetworkParam(st.vav, coolTR, BFloat.make(4.5f));
    assertEquals(4.5f, ((BFloat)new LonNetworkInterfaceReadOffline().readNetworkParam(st.vav, coolTR)).getFloat(), 0f);
    // The controller still holds 3.5, so the offline write of 4.5 reached only the station copy.
    assertEquals(3.5f, controller.getFloat("nciCool", "TR"), 0f);
  }

  @Test public void accessoryLoop2InputsMapToTheLoop2Fields()
  {
    String[] refs = { "mainSensor", "occupancyStatus", "resetSensor", "setPoint", "loopDisable" };
    // Parallel to refs: each reference suffix maps to the field at the same index, e.g. setPoint
    // to Acc2Setpoint.
    String[] fields = { "Acc2Sensor", "Acc2Occ", "Acc2Reset", "Acc2Setpoint", "Acc2Disable" };
    for (int i = 0; i < refs.length; i++)
    {
      String ref = "accessoryLoop.loop2.inputs." + refs[i];
      assertEquals(fields[i], ((BLonNetworkVariableField)com.honeywell.ascot.device.LonVavNetworkInterfaceInfo.getInstance().getNetworkParamsForBeanRef(ref)).getNvFieldName());
      assertEquals(fields[i], ((BLonNetworkVariableField)com.honeywell.ascot.device.LonCvahuNetworkInterfaceInfo.getInstance().getNetworkParamsForBeanRef(ref)).getNvFieldName());
    }
  }
}
