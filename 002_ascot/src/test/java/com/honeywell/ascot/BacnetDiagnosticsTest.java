/*
 * Checks output diagnostics on a BACnet VAV. The model factory picked from the device's info bean
 * supplies a diagnostics handler that loads diagnostics beans, writes edited outputs and releases
 * them. The first test traces a damper value of 40 to priority 8 of the analog output, back
 * through a reload, and out again through auto mode. The second takes the controller offline and
 * expects both the in-use mark and the output write to throw.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.ascot.beans.onlineOperations.diagnostics.BDiagnosticsBean;
import com.honeywell.ascot.beans.onlineOperations.diagnostics.BModulatingDiagnosticsBean;
import com.honeywell.ascot.factory.IDeviceDataModelFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.onlineOperations.diagnostics.DiagnosticsHandler;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.sys.LocalizableRuntimeException;

import org.junit.Test;

/** Output diagnostics on the BACnet VAV: no manual mode; Set writes the outputs at their priority, Set auto mode relinquishes them. */
public class BacnetDiagnosticsTest
{
  @Test
  public void setWritesTheDamperAndAutoReleasesIt() throws Exception
  {
    BacnetStation st = new BacnetStation();
    IDeviceDataModelFactory f = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(st.vav));
    DiagnosticsHandler h = f.getDiagnosticsHandler(st.vav, f.getDeviceBean());
    // Manual mode cannot be invoked, yet writing outputs below puts the handler in manual mode.
    assertFalse(h.canInvokeManualMode());
    BDiagnosticsBean d = h.loadDiagnostics();
    BModulatingDiagnosticsBean[] mod = d.getModulatingDiagnosticsBean();
    assertEquals("Damper motor", mod[0].getName());
    assertFalse(d.isManualMode());

    mod[0].setEditedValue(40f);
    h.setDiagnosticsOutput(d.getBinaryDiagnosticsBean(), mod);
    // id returns the pair of identifiers that getPriorityValue takes for the analog output.
    int[] ao = CommissioningSupport.id(st, "deviceInfo.AO_Float1");
    assertEquals(new Float(40), st.controller.getPriorityValue(ao[0], ao[1], 8));
    d = h.loadDiagnostics();
    // A reload reads the written 40 back as the damper's current value.
    assertEquals(40f, d.getModulatingDiagnosticsBean()[0].getCurrentValue(), 0.001f);
    assertTrue(h.isManualMode());

    h.setAutoMode();
    // Null at priority 8 shows that auto mode relinquished the write rather than overwriting it.
    assertNull(st.controller.getPriorityValue(ao[0], ao[1], 8));
    assertFalse(h.isManualMode());
  }

  @Test
  public void setReportsAControllerThatDroppedOff() throws Exception
  {
    BacnetStation st = new BacnetStation();
    IDeviceDataModelFactory f = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(st.vav));
    DiagnosticsHandler h = f.getDiagnosticsHandler(st.vav, f.getDeviceBean());
    BDiagnosticsBean d = h.loadDiagnostics();
    d.getModulatingDiagnosticsBean()[0].setEditedValue(40f);
    // With the controller offline, both writes below are expected to throw.
    st.controller.setOnline(false);
    // the view marks the device in use, then writes the outputs: neither write reaches the controller
    try { st.vav.getDeviceState().setDeviceInUse(); fail("in-use mark shown as written"); }
    catch (LocalizableRuntimeException e) {}
    try { h.setDiagnosticsOutput(d.getBinaryDiagnosticsBean(), d.getModulatingDiagnosticsBean()); fail("output shown as written"); }
    catch (LocalizableRuntimeException e) {}
  }
}
