/*
 * Drives a LON VAV's download through CommissioningSupport and checks the result on the controller
 * and in the station's configuration state. setUp leaves the device as a finished download would,
 * except for one controller value that differs from the station with no change pending, so each
 * test can tell a selective write from a full one. Each test marks changes, queues dialog answers
 * or alters the controller, picks "download", then reads the job state and log.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tridium.lonworks.util.LonController;

import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.sys.BFloat;
import javax.baja.ui.BDialog;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

import org.junit.Before;
import org.junit.Test;

/** Download from the device menu of a LON VAV (BAscLonDownloadJob). */
public class DownloadJobTest
{
  private LonStation s;
  private LonController c;
  /**
   * Config bit of the cooling occupied setpoint: a wizard change sets it, and only a successful
   * download should clear it.
   */
  private int bit;

  @Before
  public void setUp() throws Exception
  {
    // Drops dialog answers queued by an earlier test so that a leftover answer cannot reply to
    // this test's download dialogs.
    BDialog.clearAnswers();
    s = new LonStation();
    CommissioningSupport.compatible(s.vav);
    c = LonController.of(s.vav);
    // as a first download leaves the device: nothing pending, the controller's revision recorded
    CommissioningSupport.configState(s.vav).resetAllConfigBits();
    CommissioningSupport.configState(s.vav).setRevisionNumber(0);
    // the controller holds another value where the station has no change
    c.set("nciKFactor", "countIncF", new Float(33));
    bit = CommissioningSupport.intf(s.vav).getConfigBitsForBeanRef("tempStPts.coolingOccupiedSetpoint")[0];
  }

  @Test
  public void writesOnlyTheChangedParameterAndClearsTheBits() throws Exception
  {
    CommissioningSupport.wizardChange(s.vav, "tempStPts.coolingOccupiedSetpoint", BFloat.make(75.5f));
    BJob job = CommissioningSupport.pick(s.vav, "download");
    assertEquals(CommissioningSupport.log(job), BJobState.success, job.getJobState());
    assertEquals(75.5f, c.getFloat("nciTempSetpoints", "occupiedCool"), 0.001f);
    // The 33 put in the controller by setUp is still there, so the unchanged parameter was not
    // written.
    assertEquals(33f, c.getFloat("nciKFactor", "countIncF"), 0.001f);
    assertFalse(CommissioningSupport.configState(s.vav).getConfigBit(bit));
    assertEquals("In sync", s.vav.getDownloadStatus().getString());
  }

  @Test
  public void everyParameterIsWrittenWhenAskedOrTheControllerWasModified() throws Exception
  {
    // The queued answer makes the download write every parameter even though no change is pending.
    BWbFieldEditor.queueEdit("downloadAllConfiguration", "true");
    assertAllWritten();

    c.set("nciKFactor", "countIncF", new Float(33));
    // 7 differs from the revision 0 recorded in setUp, so the controller counts as modified; the
    // queued answer below lets the download go on anyway.
    c.set("nroPgmVer", "applRevNum", new Float(7));
    BWbFieldEditor.queueEdit("abortIfControllerIsModified", "false");
    assertAllWritten();
  }

  private void assertAllWritten() throws Exception
  {
    BJob job = CommissioningSupport.pick(s.vav, "download");
    assertEquals(CommissioningSupport.log(job), BJobState.success, job.getJobState());
    // Compared as text, so both values must print alike; the 33 set in the controller must have
    // been overwritten by the station's value.
    assertEquals(s.vav.get("nciKFactor").asComplex().get("countIncF").toString(), c.get("nciKFactor", "countIncF").toString());
  }

  @Test
  public void refusedWhenOfflineInUseOrControllerModified() throws Exception
  {
    CommissioningSupport.wizardChange(s.vav, "tempStPts.coolingOccupiedSetpoint", BFloat.make(75.5f));
    c.setOnline(false);
    // Each cause is undone before the next one is set up, so every refusal has a single cause.
    assertRefused("LonVAV is down");
    c.setOnline(true);

    s.vav.getDeviceState().setDeviceInUse();
    assertRefused("LonVAV is in use");
    s.vav.getDeviceState().resetDeviceInUse();

    c.set("nroPgmVer", "applRevNum", new Float(7));
    assertRefused("modified");
  }

  private void assertRefused(String message) throws Exception
  {
    BJob job = CommissioningSupport.pick(s.vav, "download");
    assertEquals(BJobState.failed, job.getJobState());
    assertTrue(CommissioningSupport.log(job), CommissioningSupport.log(job).contains(message));
    // 74 rather than the wizard's 75.5 shows nothing was written, and the bit still being set
    // shows the change is still pending.
    assertEquals(74f, c.getFloat("nciTempSetpoints", "occupiedCool"), 0.001f);
    assertTrue(CommissioningSupport.configState(s.vav).getConfigBit(bit));
  }
}
