/*
 * Runs the upload command on the VAV of a LonStation through CommissioningSupport.pick, then
 * checks the job state, the job log and the station copy of nciTempSetpoints. setUp sets the
 * controller's occupiedHeat to 66, while a refused upload must leave the station copy at 70. A
 * station value of 66 therefore proves an upload read the controller, and 70 proves it did not.
 * The tests cover a full upload, the reload of an open configuration view, an upload limited to
 * some kinds of parameter, and refusals for offline, in-use and unconfigured controllers, also on
 * a controller of another model.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.views.BVavConfigurationView;
import com.tridium.lonworks.util.LonController;

import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.BFloat;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/** Upload from the device menu of a LON VAV (BAscLonUploadJob). */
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
    // Clearing the config bits and the revision gives each test a device with no pending changes,
    // so the modified check after an upload starts from a known state.
    CommissioningSupport.configState(s.vav).resetAllConfigBits();
    CommissioningSupport.configState(s.vav).setRevisionNumber(0);
    c.set("nciTempSetpoints", "occupiedHeat", new Float(66));
  }

  private float station(String nv, String field)
  {
    // This reads the station's offline copy of one NV field, which is the copy an upload
    // overwrites, not the controller.
    return ((BFloat)s.vav.readNetworkParamOfflineFromStation(new com.honeywell.ascot.beans.BLonNetworkVariableField(nv, field))).getFloat();
  }

  @Test
  public void readsTheControllerIntoTheStationCopy() throws Exception
  {
    // This is a pending wizard change to the cooling setpoint; the upload must discard it and
    // restore the controller's 74.
    CommissioningSupport.wizardChange(s.vav, "tempStPts.coolingOccupiedSetpoint", BFloat.make(75.5f));
    BJob job = CommissioningSupport.pick(s.vav, "upload");
    assertEquals(CommissioningSupport.log(job), BJobState.success, job.getJobState());
    assertEquals(66f, station("nciTempSetpoints", "occupiedHeat"), 0.001f);
    // the station copy is the controller's again: the pending change is gone
    assertEquals(74f, station("nciTempSetpoints", "occupiedCool"), 0.001f);
    assertFalse(CommissioningSupport.configState(s.vav).isConfigurationModified(CommissioningSupport.intf(s.vav).getNumberOfNetworkParamsForDownload()));
    assertEquals(BDeviceOperationEnum.None, s.vav.getOperationState());
  }

  @Test
  public void reloadsAnOpenConfigurationView() throws Exception
  {
    BVavConfigurationView view = new BVavConfigurationView();
    // The thread snapshot is taken before the view opens, so settle joins only the threads the
    // view started.
    Set before = new HashSet(Thread.getAllStackTraces().keySet());
    new BWbShell().setActiveView(view, s.vav);
    settle(before);
    BWidget frame = view.getContent();
    assertTrue(frame != null);
    before = new HashSet(Thread.getAllStackTraces().keySet());
    BJob job = CommissioningSupport.pick(s.vav, "upload");
    assertEquals(BJobState.success, job.getJobState());
    // The short sleep lets the view start its reload threads after the job ends, so the settle
    // that follows finds them as new threads.
    Thread.sleep(100);
    settle(before);
    // A different content widget shows that the view rebuilt itself after the upload.
    assertTrue(view.getContent() != frame);
  }

  /** Waits for the threads started since before: the view's own loading. */
  private static void settle(Set before) throws InterruptedException
  {
    for (Iterator it = Thread.getAllStackTraces().keySet().iterator(); it.hasNext();)
    {
      Thread t = (Thread)it.next();
      // Each new thread is joined for at most 60 seconds, and threads that have already ended
      // return at once. A thread started after the key set is read is not waited for.
      if (!before.contains(t)) t.join(60000);
    }
  }

  @Test
  public void readsOnlyTheKindsOfParameterAsked() throws Exception
  {
    // This queues false for the uploadPersistent editor of the upload dialog, so persistent
    // parameters are not read and the station copy keeps its 70.
    BWbFieldEditor.queueEdit("uploadPersistent", "false");
    BJob job = CommissioningSupport.pick(s.vav, "upload");
    assertEquals(BJobState.success, job.getJobState());
    assertTrue(((BLonComponent)s.vav.get("nciTempSetpoints")).isForeignPersistent());
    assertEquals(70f, station("nciTempSetpoints", "occupiedHeat"), 0.001f);
  }

  @Test
  public void refusedWhenOfflineInUseOrTheControllerHoldsNoConfiguration() throws Exception
  {
    c.setOnline(false);
    assertRefused("Upload failed for LonVAV. Device LonVAV does not respond");
    c.setOnline(true);

    s.vav.getDeviceState().setDeviceInUse();
    assertRefused("LonVAV is in use");
    s.vav.getDeviceState().resetDeviceInUse();

    // All 16 GUID bytes at 255 is how this test makes the controller hold no valid configuration.
    for (int i = 0; i < 16; i++) c.set("nciApplVerNew", "GUID_" + i, new Integer(255));
    assertRefused("configuration is not valid");
    // the refusal leaves the device free: the next upload reads the controller
    c.set("nciApplVerNew", "GUID_0", new Integer(1));
    BJob job = CommissioningSupport.pick(s.vav, "upload");
    assertEquals(CommissioningSupport.log(job), BJobState.success, job.getJobState());
    assertEquals(66f, station("nciTempSetpoints", "occupiedHeat"), 0.001f);
  }

  @Test
  public void aControllerOfTheOtherModelIsRefusedWhenInUseOrWithoutConfiguration() throws Exception
  {
    // the hardware id mismatch is let through for the upload, the in-use and configuration checks are not
    c.set("nroPgmVer", "hwId", new Integer(ReadControllerTypeTest.hwId(s, "StandardOEM")));
    s.vav.getDeviceState().setDeviceInUse();
    assertRefused("LonVAV is in use");
    s.vav.getDeviceState().resetDeviceInUse();

    for (int i = 0; i < 16; i++) c.set("nciApplVerNew", "GUID_" + i, new Integer(255));
    assertRefused("configuration is not valid");
  }

  private void assertRefused(String message) throws Exception
  {
    BJob job = CommissioningSupport.pick(s.vav, "upload");
    assertEquals(BJobState.failed, job.getJobState());
    assertTrue(CommissioningSupport.log(job), CommissioningSupport.log(job).contains(message));
    // Every refusal must leave the station copy at its default 70, never the controller's 66.
    assertEquals(70f, station("nciTempSetpoints", "occupiedHeat"), 0.001f);
  }
}
