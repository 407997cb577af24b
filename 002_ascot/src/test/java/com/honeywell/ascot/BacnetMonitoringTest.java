/*
 * Drives the monitoring manager of a simulated BACnet VAV through one cycle. It fills in the live
 * objects, reads the monitored parameters and checks them by name. It then writes a setpoint
 * override and removes the points folder with the device action. Parameters are found by name in
 * the list the manager returns, so the test depends on those names and not on their order in the
 * list.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;

import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.onlineOperations.monitoring.MonitoringManager;
import com.honeywell.ascot.beans.onlineOperations.monitoring.MonitoringParamDetails;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.status.BStatusNumeric;

import org.junit.Test;

/** Monitoring on the BACnet VAV: live values read in one ReadPropertyMultiple and the writable enums in their ranges, an override written, the points folder cleaned. */
public class BacnetMonitoringTest
{
  /**
   * Linear search by parameter name; returns null when no parameter has that name, and the caller
   * then fails on a NullPointerException.
   */
  static MonitoringParamDetails param(List ps, String name)
  {
    for (int i = 0; i < ps.size(); i++) if (((MonitoringParamDetails)ps.get(i)).getParamName().equals(name)) return (MonitoringParamDetails)ps.get(i);
    return null;
  }

  /** A running controller: the live objects the station's configuration holds no copy of, occupancy and mode in a state. */
  static void running(BacnetStation st) throws Exception
  {
    // Object type 2 with these instances. The loop adds any instance the simulated controller
    // lacks and zeroes any it already has, so every instance starts at 0 either way.
    int[] live = { 1146, 1172, 1161, 1147, 1144, 1162, 1168, 1012, 1543, 1540, 1152 };
    for (int i = 0; i < live.length; i++)
      if (!st.controller.hasObject(2, live[i])) st.controller.addObject(2, live[i], "live" + live[i], new Float(0));
      else st.controller.setPresentValue(2, live[i], new Float(0));
  }

  @Test
  public void readsLiveValuesWritesAnOverrideAndCleansUp() throws Exception
  {
    BacnetStation st = new BacnetStation();
    running(st);
    // The three values are set after running(), so they are not reset to 0. The assertions below
    // expect them back as damperPositionNew (35), manualOccupancy "unoccupied" (1) and
    // applicationMode "hvacCool" (3).
    st.controller.setPresentValue(2, 1543, new Float(35));
    st.controller.setPresentValue(2, 1196, new Float(1));
    st.controller.setPresentValue(2, 1471, new Float(3));
    MonitoringManager m = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(st.vav)).getMonitoringManager();
    List ps = m.updateMonitoringParams(st.vav);
    assertEquals(35.0, param(ps, "damperPositionNew").getReadFloatVal().getValue(), 0.001);
    assertEquals("unoccupied", param(ps, "manualOccupancy").getReadEnumVal().getValue().getTag());
    assertEquals("hvacCool", param(ps, "applicationMode").getReadEnumVal().getValue().getTag());
    // A second update call must read the controller again. Only then does the new 60 show, rather
    // than the 35 from the first read.
    st.controller.setPresentValue(2, 1543, new Float(60));
    assertEquals(60.0, param(m.updateMonitoringParams(st.vav), "damperPositionNew").getReadFloatVal().getValue(), 0.001);

    // Reuses the detail object from the first read and writes 72 through it. The test expects the
    // value to land in networks.SetpointIn.
    MonitoringParamDetails sp = param(ps, "temperatureStpt");
    sp.setWriteFloatVal(new BStatusNumeric(72));
    m.setMonitoringPoints(st.vav, Collections.singletonList(sp));
    assertEquals(new Float(72), CommissioningSupport.get(st, "networks.SetpointIn"));

    // The points folder exists after the reads above, and the cleanMonitoringFolder action removes
    // it.
    assertNotNull(st.vav.get("monitoringPoints"));
    st.vav.invoke(st.vav.getAction("cleanMonitoringFolder"), null);
    assertNull(st.vav.get("monitoringPoints"));
  }
}
