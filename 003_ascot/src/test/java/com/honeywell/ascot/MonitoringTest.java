/*
 * Builds a monitoring manager from the device's model factory and checks it against the
 * controller. Each update call re-reads live values into a list of parameter details. An edited
 * write value is sent to the controller, and the cleanMonitoringFolder action removes the device's
 * monitoring points folder.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;

import com.honeywell.ascot.beans.onlineOperations.monitoring.MonitoringParamDetails;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.onlineOperations.monitoring.MonitoringManager;
import com.honeywell.ascot.util.UtilityClass;
import com.tridium.lonworks.util.LonController;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;

import org.junit.Test;

/** The monitoring manager reads the controller's live values (the occupancy in its text), writes an override, and the points folder is cleaned. */
public class MonitoringTest
{
  /**
   * Linear search of the parameter list by name; returns null when no parameter has that name.
   */
  static MonitoringParamDetails param(List ps, String name)
  {
    for (int i = 0; i < ps.size(); i++) if (((MonitoringParamDetails)ps.get(i)).getParamName().equals(name)) return (MonitoringParamDetails)ps.get(i);
    return null;
  }

  static MonitoringManager manager(BComponent dev) throws Exception
  {
    return ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(dev)).getMonitoringManager();
  }

  @Test
  public void vavLiveValuesOverrideAndCleanup() throws Exception
  {
    LonStation st = new LonStation();
    LonController c = LonController.of(st.vav);
    c.set("nvoCtlDataG2", "DamperPos", new Float(35));
    c.set("nvoCtlDataG1", "EffectOcc", "ocUnoccupied");
    MonitoringManager m = manager(st.vav);
    List ps = m.updateMonitoringParams(st.vav);
    assertEquals(35.0, param(ps, "damperPositionNew").getReadFloatVal().getValue(), 0.001);
    // The controller's enum tag ocUnoccupied is reported under the monitoring tag
    // ocUnoccupiedMonitor.
    assertEquals("ocUnoccupiedMonitor", param(ps, "effectiveOccupancyNew").getReadEnumVal().getValue().getTag());
    c.set("nvoCtlDataG2", "DamperPos", new Float(60));
    // A second update call reads the controller again, so the new 60 replaces the 35 read before.
    assertEquals(60.0, param(m.updateMonitoringParams(st.vav), "damperPositionNew").getReadFloatVal().getValue(), 0.001);

    // 72 °F written as the controller's Celsius
    MonitoringParamDetails sp = param(ps, "temperatureStpt");
    sp.setWriteFloatVal(new BStatusNumeric(72));
    m.setMonitoringPoints(st.vav, Collections.singletonList(sp));
    // (72 − 32) × 5 / 9 = 22.22, hence the tolerance of 0.01.
    assertEquals(22.22f, c.getFloat("nviSetPoint", "tempP"), 0.01f);

    assertNotNull(st.vav.get("monitoringPoints"));
    st.vav.invoke(st.vav.getAction("cleanMonitoringFolder"), null);
    assertNull(st.vav.get("monitoringPoints"));
  }
}
