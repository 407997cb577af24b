/*
 * Checks that the BACnet VAV refuses a second link identical to one it already has, and that
 * binding afterwards writes a single poll row to the controller's file.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.honeywell.ascot.datasharing.BBacnetBindingsHeaderFile;
import com.honeywell.ascot.datasharing.ByteArrayConversionUtil;
import com.honeywell.ascot.device.BAscBACnetVAV;
import com.honeywell.bacnet.datasharing.BBacnetDataSharingJob;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;

import javax.baja.bacnet.io.BacnetController;
import javax.baja.job.BJobState;
import javax.baja.sys.BComponent;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Slot;

import org.junit.Test;

/** The VAV's doCheckLink refuses a second identical object-reference link; the bindings file holds one poll row. */
public class DuplicateLinkTest
{
  @Test public void secondIdenticalLinkIsRefused() throws Exception
  {
    BacnetStation st = new BacnetStation();
    BAscBACnetVAV peer = new BAscBACnetVAV();
    st.network.add("Peer", peer);
    BacnetController.attach(peer).populateFrom(peer.getConfiguration());
    // Both devices are put in sync, as the bind job below needs.
    BindingsTest.commissioned(st.vav);
    BindingsTest.commissioned(peer);
    st.vav.generateNetworkObjects();
    peer.generateNetworkObjects();
    // The peer's first output reference is the source and the VAV's first input reference is the
    // target; both linkTo calls use this same pair.
    Slot out = peer.getSlot(NetworkObjectsTest.first(peer, 1).getName());
    Slot in = st.vav.getSlot(NetworkObjectsTest.first(st.vav, 0).getName());
    st.vav.linkTo(null, peer, out, in);
    try
    {
      // The identical second call must throw with this exact message; reaching fail means it was
      // accepted.
      st.vav.linkTo(null, peer, out, in);
      fail("duplicate link accepted");
    }
    catch (BajaRuntimeException e)
    {
      assertEquals("The target is already linked", e.getMessage());
    }
    assertEquals(1, st.vav.getLinks().length);

    BBacnetDataSharingJob job = new BBacnetDataSharingJob(new BComponent[] { st.vav, peer }, BBacnetDataSharingJob.BIND);
    assertEquals(BJobState.success, BindingsTest.run(job).getJobState());
    BBacnetBindingsHeaderFile h = new BBacnetBindingsHeaderFile();
    new ByteArrayConversionUtil().fromByteArrayInLittleEndianFormat(st.controller.getFileData(263), h);
    // One read property in the header shows that the refused link added no second poll row.
    assertEquals(1, (int)h.getNumReadProps());
  }
}
