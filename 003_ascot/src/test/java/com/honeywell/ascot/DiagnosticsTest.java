package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.beans.onlineOperations.diagnostics.BDiagnosticsBean;
import com.honeywell.ascot.beans.onlineOperations.diagnostics.BModulatingDiagnosticsBean;
import com.honeywell.ascot.factory.IDeviceDataModelFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.onlineOperations.diagnostics.DiagnosticsHandler;
import com.honeywell.ascot.util.UtilityClass;
import com.tridium.lonworks.util.LonController;

import org.junit.Test;

/** Output diagnostics: Set puts the LON controller in manual (nviNodeRequest rqManualCtrl) and writes the output; auto (rqNormal) releases it. */
public class DiagnosticsTest
{
  @Test
  public void manualSetThenAuto() throws Exception
  {
    LonStation st = new LonStation();
    LonController c = LonController.of(st.vav);
    // the damper assigned to the floating output, in the controller and the station, as a download leaves it
    c.set("nciLogicalOutVav", "ClgDmpr", "Float1in");
    c.read((javax.baja.lonworks.BLonComponent)st.vav.get("nciLogicalOutVav"));
    IDeviceDataModelFactory f = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(st.vav));
    DiagnosticsHandler h = f.getDiagnosticsHandler(st.vav, f.getDeviceBean());
    assertTrue(h.canInvokeManualMode());
    BDiagnosticsBean d = h.loadDiagnostics();
    // Entry 0 is the damper, because it is the output assigned to Float1in.
    BModulatingDiagnosticsBean damper = d.getModulatingDiagnosticsBean()[0];
    assertEquals("Damper motor", damper.getName());
    assertFalse(d.isManualMode());

    // the view's Set: manual mode first, then the outputs
    h.setManualMode();
    damper.setEditedValue(40f);
    h.setDiagnosticsOutput(d.getBinaryDiagnosticsBean(), d.getModulatingDiagnosticsBean());
    assertTrue(c.isManualMode());
    // The damper value lands in nviManVal.Float1, the field of the floating output.
    assertEquals(40f, c.getFloat("nviManVal", "Float1"), 0.001f);
    // A fresh load reads the value back from the controller, not from the bean that was edited.
    assertEquals(40f, h.loadDiagnostics().getModulatingDiagnosticsBean()[0].getCurrentValue(), 0.001f);

    h.setAutoMode();
    // Auto mode sends rqNormal on nviNodeRequest, which takes the controller out of manual.
    assertEquals("rqNormal", c.get("nviNodeRequest", "objectRequest").toString());
    assertFalse(c.isManualMode());
  }
}
