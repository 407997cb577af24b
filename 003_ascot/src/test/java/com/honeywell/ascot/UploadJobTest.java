package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.tridium.lonworks.util.LonController;

import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.BFloat;
import javax.baja.ui.BDialog;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

import org.junit.Before;
import org.junit.Test;

/** J10: Upload from the device menu of a LON VAV (BAscLonUploadJob). */
public class UploadJobTest
{
  private LonStation s;
  private LonController c;

  @Before
  public void setUp() throws Exception
  {
    BDialog.clearAnswers();
    s = new LonStation();
    CommissioningSupport.compatible(s.vav);
    c = LonController.of(s.vav);
    CommissioningSupport.configState(s.vav).resetAllConfigBits();
    CommissioningSupport.configState(s.vav).setRevisionNumber(0);
    c.set("nciTempSetpoints", "occupiedHeat", new Float(66));
  }

  private float station(String nv, String field)
  {
    return ((BFloat)s.vav.readNetworkParamOfflineFromStation(new com.honeywell.ascot.beans.BLonNetworkVariableField(nv, field))).getFloat();
  }

  @Test
  public void readsTheControllerIntoTheStationCopy() throws Exception
  {
    CommissioningSupport.wizardChange(s.vav, "tempStPts.coolingOccupiedSetpoint", BFloat.make(75.5f));
    BJob job = CommissioningSupport.pick(s.vav, "upload");
    assertEquals(CommissioningSupport.log(job), BJobState.success, job.getJobState());
    assertEquals(66f, station("nciTempSetpoints", "occupiedHeat"), 0.001f);
    // the station copy is the controller's again: the pending change is gone
    assertEquals(0f, station("nciTempSetpoints", "occupiedCool"), 0.001f);
    assertFalse(CommissioningSupport.configState(s.vav).isConfigurationModified(CommissioningSupport.intf(s.vav).getNumberOfNetworkParamsForDownload()));
    assertEquals(BDeviceOperationEnum.None, s.vav.getOperationState());
  }

  @Test
  public void readsOnlyTheKindsOfParameterAsked() throws Exception
  {
    BWbFieldEditor.queueEdit("uploadPersistent", "false");
    BJob job = CommissioningSupport.pick(s.vav, "upload");
    assertEquals(BJobState.success, job.getJobState());
    assertTrue(((BLonComponent)s.vav.get("nciTempSetpoints")).isForeignPersistent());
    assertEquals(0f, station("nciTempSetpoints", "occupiedHeat"), 0.001f);
  }

  @Test
  public void refusedWhenInUseOrTheControllerHoldsNoConfiguration() throws Exception
  {
    s.vav.setDeviceInUse(true);
    assertRefused("LonVAV is in use");
    s.vav.setDeviceInUse(false);

    for (int i = 0; i < 16; i++) c.set("nciApplVerNew", "GUID_" + i, new Integer(255));
    assertRefused("");
  }

  private void assertRefused(String message) throws Exception
  {
    BJob job = CommissioningSupport.pick(s.vav, "upload");
    assertEquals(BJobState.failed, job.getJobState());
    assertTrue(CommissioningSupport.log(job), CommissioningSupport.log(job).contains(message));
    assertEquals(0f, station("nciTempSetpoints", "occupiedHeat"), 0.001f);
  }
}
