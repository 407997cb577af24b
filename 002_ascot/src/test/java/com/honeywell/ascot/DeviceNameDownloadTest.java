package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;

import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.ui.BDialog;

import org.junit.Test;

/** Set Device Name then Download: a BACnet VAV renamed while its controller is away gets the new name at the next plain download. */
public class DeviceNameDownloadTest
{
  @Test public void plainDownloadSendsTheNewName() throws Exception
  {
    BDialog.clearAnswers();
    BacnetStation st = new BacnetStation();
    CommissioningSupport.compatible(st);
    CommissioningSupport.configState(st.vav).resetAllConfigBits();
    st.controller.setOnline(false);
    BDialog.queueTyping("Lobby_VAV_2");
    // The rename happens while the controller is offline, so it stays only in the station.
    DeviceMenu.pick(st.vav, "setDeviceName");
    st.controller.setOnline(true);
    st.vav.doPing();
    int inst = st.vav.getObjectId().getInstanceNumber();
    // Property 77 is the BACnet object name of the device object (type 8). It keeps the old name
    // until the download.
    assertEquals("BacnetVAV", st.controller.getProperty(8, inst, 77));

    BJob job = CommissioningSupport.pick(st.vav, "download");
    assertEquals(CommissioningSupport.log(job), BJobState.success, job.getJobState());
    assertEquals("Lobby_VAV_2", st.controller.getProperty(8, inst, 77));
  }
}
