package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.enums.BDeviceOperationEnum;

import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.ui.BDialog;

import org.junit.Test;

/** Upload from the device menu of the BACnet VAV (BAscBacnetUploadJob, ReadPropertyMultiple). */
public class BacnetUploadJobTest
{
  @Test
  public void readsTheControllerIntoTheStationCopy() throws Exception
  {
    BDialog.clearAnswers();
    BacnetStation st = new BacnetStation();
    CommissioningSupport.compatible(st);
    CommissioningSupport.set(st, "tempsetpoints.OccupiedHeatSetpoint", new Float(68));
    BJob job = CommissioningSupport.pick(st.vav, "upload");
    assertEquals(CommissioningSupport.log(job), BJobState.success, job.getJobState());
    // readNetworkParamOffline reads the station copy, so 68.0 shows that the controller's value
    // was uploaded into it.
    assertEquals("68.0", st.vav.readNetworkParamOffline(BBacnetObjectReference.make("tempsetpoints.OccupiedHeatSetpoint")).toString());
    assertEquals(BDeviceOperationEnum.None, st.vav.getDeviceState().getDeviceOperationState());
    assertTrue(!st.vav.getDeviceState().isDeviceInUse().getBoolean());
  }

  @Test
  public void aControllerOfTheOtherModelInUseIsRefused() throws Exception
  {
    BDialog.clearAnswers();
    BacnetStation st = new BacnetStation();
    CommissioningSupport.compatible(st);
    // Runs after compatible, so it replaces only the hardware id that compatible wrote.
    CommissioningSupport.set(st, "deviceInfo.AV_HardwareID", new Float(ReadControllerTypeTest.hwId(st, "StandardOEM")));
    // Together with that hardware id, marking the device in use makes the case that is refused.
    st.vav.getDeviceState().setDeviceInUse();
    BJob job = CommissioningSupport.pick(st.vav, "upload");
    // The job log doubles as the failure message.
    assertEquals(CommissioningSupport.log(job), BJobState.failed, job.getJobState());
    assertTrue(CommissioningSupport.log(job), CommissioningSupport.log(job).contains("in use"));
  }
}
