package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.datasharing.BBacnetBindingsHeaderFile;
import com.honeywell.ascot.datasharing.BCRCGenerator;
import com.honeywell.ascot.datasharing.BPollMapConfiguration;
import com.honeywell.ascot.datasharing.BPushMapConfiguration;
import com.honeywell.ascot.datasharing.ByteArrayConversionUtil;
import com.honeywell.ascot.device.BAscBACnetVAV;
import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.bacnet.datasharing.BBacnetDataSharingJob;
import com.honeywell.bacnet.datasharing.BBacnetLearnJob;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import com.honeywell.bacnet.datasharing.util.LinkUtil;

import java.util.List;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.BacnetController;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BVector;

import org.junit.Test;

/**
 * The data-sharing jobs write the VAV's push and poll bindings to its controller's file 263
 * (BBacnetFileWriter, program 263 halted then re-run), learn them back into links and clear them.
 */
public class BindingsTest
{
  BacnetStation st = new BacnetStation();
  BAscBACnetVAV peer = new BAscBACnetVAV();
  BBacnetDevice third = new BBacnetDevice();
  BBacnetObjReference in, out, peerOut;

  /** Peer's output polled into an input of the VAV; a VAV output pushed to a third-party device's AV 1. */
  void link()
  {
    st.network.add("Peer", peer);
    BacnetController.attach(peer).populateFrom(peer.getConfiguration());
    st.network.add("Third", third);
    // AV1 is object type 2, instance 1 on the third device's controller, starting at 0. The
    // reference added below carries the same identifier.
    BacnetController.attach(third).addObject(2, 1, "AV1", new Float(0));
    // Both VAVs are put in sync first; the last test shows that a set config bit makes binding
    // fail.
    commissioned(st.vav);
    commissioned(peer);
    st.vav.generateNetworkObjects();
    peer.generateNetworkObjects();
    in = NetworkObjectsTest.first(st.vav, 0);
    out = NetworkObjectsTest.first(st.vav, 1);
    peerOut = NetworkObjectsTest.first(peer, 1);
    // The poll binding is a plain link from the peer's first output reference into the VAV's first
    // input reference.
    st.vav.linkTo(null, peer, peer.getSlot(peerOut.getName()), st.vav.getSlot(in.getName()));
    BBacnetObjReference av1 = new BBacnetObjReference();
    av1.setObjName("AV1");
    av1.setObjectID(BBacnetObjectIdentifier.make(2, 1).getId());
    third.add("AV1", av1);
    // The push binding is a data-sharing link made by LinkUtil and stored on the third device, not
    // on the VAV.
    third.add(null, LinkUtil.makeBacnetLink(st.vav, st.vav.getSlot(out.getName()), third, third.getSlot("AV1")));
  }

  static void commissioned(BAscotBacnetDevice d)
  {
    BComponent ds = (BComponent)d.get("deviceState");
    ((BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null)).resetAllConfigBits();
  }

  static BJob run(BJob job)
  {
    // Waits up to 60 seconds, then returns the job whatever its state, so callers check
    // getJobState.
    job.submit(null);
    job.join(60000);
    return job;
  }

  BBacnetDataSharingJob bind() { return new BBacnetDataSharingJob(new BComponent[] { st.vav, peer }, BBacnetDataSharingJob.BIND); }

  /** The header of the controller's bindings file, its CRC checked over the length the header gives. */
  BBacnetBindingsHeaderFile header(byte[] f)
  {
    BBacnetBindingsHeaderFile h = new BBacnetBindingsHeaderFile();
    new ByteArrayConversionUtil().fromByteArrayInLittleEndianFormat(f, h);
    // getLength is the file size the header gives, header included. The CRC is taken over the
    // bytes from offset 4 up to that length, so for the cleared 20-byte file it covers 16 bytes.
    int len = (int)h.getLength();
    byte[] body = new byte[len - 4];
    System.arraycopy(f, 4, body, 0, body.length);
    assertEquals((int)BCRCGenerator.calculateCRCChecksumForBOAC(body, body.length), (int)h.getCrc());
    return h;
  }

  static BComponent row(byte[] f, int offset, BComponent row)
  {
    // Rows are 32 bytes; f must hold offset + 32 bytes or arraycopy throws.
    byte[] b = new byte[32];
    System.arraycopy(f, offset, b, 0, 32);
    BVector v = new BVector();
    v.add("row0", row);
    new ByteArrayConversionUtil().fromByteArrayInLittleEndianFormat(b, v);
    return row;
  }

  static int links(BComponent c, int status)
  {
    BLink[] ls = c.getLinks();
    int n = 0;
    // Links that are not BBacnetLink are skipped.
    for (int i = 0; i < ls.length; i++) if (ls[i] instanceof BBacnetLink && ((BBacnetLink)ls[i]).getLinkStatus() == status) n++;
    return n;
  }

  @Test public void bindingsAreWrittenLearnedAndCleared() throws Exception
  {
    link();
    // Program changes accumulate, so this count marks where the bind job's changes begin.
    int changes = st.controller.getProgramChanges().size();
    assertEquals(BJobState.success, run(bind()).getJobState());
    List ch = st.controller.getProgramChanges().subList(changes, st.controller.getProgramChanges().size());
    // Exactly two changes, in order: halt before the file write, then re-run. Any extra change or
    // other order fails this string comparison.
    assertEquals("[program 263: programChange 5 -> programState 0, program 263: programChange 1 -> programState 2]", ch.toString());
    assertEquals(1, links(st.vav, 1));
    assertEquals(1, links(third, 1));

    byte[] f = st.controller.getFileData(263);
    BBacnetBindingsHeaderFile h = header(f);
    assertEquals(f.length, (int)h.getLength());
    assertEquals(1, (int)h.getNumReadProps());
    assertEquals(1, (int)h.getNumWriteProps());
    // 52 is the 20-byte header plus the single 32-byte poll row.
    assertEquals(52, (int)h.getOffsetWriteProps());
    BPollMapConfiguration poll = (BPollMapConfiguration)row(f, 20, new BPollMapConfiguration());
    assertEquals(peer.getObjectId().getInstanceNumber(), poll.getInt(BPollMapConfiguration.devInstNo));
    assertEquals(peerOut.getObjectID(), poll.getInt(BPollMapConfiguration.objID));
    BPushMapConfiguration push = (BPushMapConfiguration)row(f, 52, new BPushMapConfiguration());
    assertEquals(third.getObjectId().getInstanceNumber(), push.getInt(BPushMapConfiguration.devInstNo));
    assertEquals(BBacnetObjectIdentifier.make(2, 1).getId(), push.getInt(BPushMapConfiguration.objID));
    // The push row's variable reference is the VAV output's own variable reference offset by
    // 0x7000.
    assertEquals(out.getVariableRef() + 0x7000, push.getInt(BPushMapConfiguration.varref));

    // a station without the links learns them back from the controller
    remove(st.vav);
    remove(third);
    // With the links removed from both ends, the learn job alone recreates them from the
    // controller's file.
    BJob learn = run(new BBacnetLearnJob(st.vav));
    assertEquals(BJobState.success, learn.getJobState());
    assertEquals("BacnetVAV: links learned", learn.log().getItems()[0].getMessage());
    assertEquals(1, links(st.vav, 1));
    BLink back = st.vav.getLinks()[0];
    // The learned link must run from the peer's output slot to the VAV's input slot, as the
    // original poll did.
    assertTrue(back.getSourceComponent() == peer && back.getSourceSlotName().equals(peerOut.getName()) && back.getTargetSlotName().equals(in.getName()));
    assertEquals(1, links(third, 1));

    assertEquals(0, st.vav.clearBindings().getInt());
    h = header(st.controller.getFileData(263));
    assertEquals(20, (int)h.getLength());
    assertEquals(0, (int)(h.getNumReadProps() + h.getNumWriteProps()));
    // The links remain after clearing, but their status drops from 1 to 0.
    assertEquals(1, links(st.vav, 0));
    assertEquals(1, links(third, 0));
  }

  @Test public void aPollFromARemovedDeviceIsLeftOutOfTheFile() throws Exception
  {
    link();
    st.network.remove(peer.getName());
    run(new BBacnetDataSharingJob(new BComponent[] { st.vav }, BBacnetDataSharingJob.BIND));
    byte[] f = st.controller.getFileData(263);
    BBacnetBindingsHeaderFile h = header(f);
    assertEquals(0, (int)h.getNumReadProps());
    // The push row is found through the header's offset, because the number of poll rows changed.
    BPushMapConfiguration push = (BPushMapConfiguration)row(f, (int)h.getOffsetWriteProps(), new BPushMapConfiguration());
    assertEquals(third.getObjectId().getInstanceNumber(), push.getInt(BPushMapConfiguration.devInstNo));
  }

  static void remove(BComponent c)
  {
    BLink[] ls = c.getLinks();
    for (int i = 0; i < ls.length; i++) c.remove(ls[i]);
  }

  @Test public void uncommissionedOrOfflineControllersAreRefused() throws Exception
  {
    link();
    BComponent ds = (BComponent)st.vav.get("deviceState");
    BDeviceConfigState cs = (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
    // Setting config bit 0 leaves the VAV out of sync, so the bind fails and the file stays empty.
    cs.setConfigBit(0);
    BJob job = run(bind());
    assertEquals(BJobState.failed, job.getJobState());
    assertTrue(job.log().getItems()[0].getMessage().endsWith("is not in sync; download the configuration before binding."));
    assertEquals(0, st.controller.getFileData(263).length);

    cs.resetAllConfigBits();
    st.controller.setOnline(false);
    // Once in sync but offline, clearBindings returns 3, the learn job fails, and no link gets
    // status 1.
    assertEquals(3, st.vav.clearBindings().getInt());
    assertEquals(BJobState.failed, run(new BBacnetLearnJob(st.vav)).getJobState());
    assertEquals(0, links(st.vav, 1));
  }
}
