/*
 * Runs the device's download action against a simulated BACnet station. Each test starts from a
 * clean state: every config bit cleared, then exactly one wizard change made to the cooling
 * occupied setpoint. The tests check two things. First, the download writes only the changed
 * object and clears that object's bit. Second, when the controller is offline or the device is in
 * use, the download fails and both the controller value and the bit stay as they were.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.sys.BFloat;
import javax.baja.ui.BDialog;

import org.junit.Before;
import org.junit.Test;

/** Download from the device menu of the BACnet VAV (BAscBacnetDownloadJob, WritePropertyMultiple). */
public class BacnetDownloadJobTest
{
  private BacnetStation st;
  /**
   * The config bit for the changed setpoint. It is read before the change so that the tests can
   * check it afterwards.
   */
  private int bit;

  @Before
  public void setUp() throws Exception
  {
    BDialog.clearAnswers();
    st = new BacnetStation();
    CommissioningSupport.compatible(st);
    // Clears all the bits first, so the wizard change below is the only pending write.
    CommissioningSupport.configState(st.vav).resetAllConfigBits();
    // the controller holds another value where the station has no change
    CommissioningSupport.set(st, "tempsetpoints.OccupiedHeatSetpoint", new Float(60));
    // The first config bit that the bean reference maps to.
    bit = CommissioningSupport.intf(st.vav).getConfigBitsForBeanRef("tempStPts.coolingOccupiedSetpoint")[0];
    CommissioningSupport.wizardChange(st.vav, "tempStPts.coolingOccupiedSetpoint", BFloat.make(72.5f));
  }

  @Test
  public void writesOnlyTheChangedObjectAndClearsTheBits() throws Exception
  {
    BJob job = CommissioningSupport.pick(st.vav, "download");
    assertEquals(CommissioningSupport.log(job), BJobState.success, job.getJobState());
    assertTrue(CommissioningSupport.log(job).contains("Total of 1 objects written"));
    assertEquals(new Float(72.5f), CommissioningSupport.get(st, "tempsetpoints.OccupiedCoolSetpoint"));
    assertEquals(new Float(60), CommissioningSupport.get(st, "tempsetpoints.OccupiedHeatSetpoint"));
    assertFalse(CommissioningSupport.configState(st.vav).getConfigBit(bit));
    assertEquals("In sync", st.vav.getDownloadStatus().getString());
  }

  /**
   * Each state is checked separately. The controller is pinged after each switch so the device
   * sees the new online state before the next download is picked.
   */
  @Test
  public void refusedWhenOfflineOrInUse() throws Exception
  {
    st.controller.setOnline(false);
    st.vav.doPing();
    assertRefused("offline");
    st.controller.setOnline(true);
    st.vav.doPing();

    st.vav.getDeviceState().setDeviceInUse();
    assertRefused("in use");
  }

  /**
   * Shared by both refusal cases. The job must fail with a log that names the cause, and nothing
   * may be written.
   */
  private void assertRefused(String message) throws Exception
  {
    BJob job = CommissioningSupport.pick(st.vav, "download");
    assertEquals(BJobState.failed, job.getJobState());
    assertTrue(CommissioningSupport.log(job), CommissioningSupport.log(job).contains(message));
    // The controller is put back online before its value is read.
    st.controller.setOnline(true);
    // 74 is the cooling setpoint the controller already held; it must not have become 72.5.
    assertEquals(new Float(74), CommissioningSupport.get(st, "tempsetpoints.OccupiedCoolSetpoint"));
    assertTrue(CommissioningSupport.configState(st.vav).getConfigBit(bit));
  }
}
