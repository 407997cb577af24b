/*
 * Checks that generateNetworkObjects adds the VAV's object references without duplicates, and that
 * clearSlots drops every reference except linked ones. The static first helper, which other tests
 * share, finds a device's first reference of a given object type.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.device.BAscBACnetVAV;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;

import javax.baja.bacnet.io.BacnetController;

import org.junit.Test;

/** generateNetworkObjects and clearSlots of the BACnet VAV. */
public class NetworkObjectsTest
{
  @Test public void generateAddsTheReferencesOnceAndClearKeepsOnlyLinkedOnes() throws Exception
  {
    BacnetStation st = new BacnetStation();
    st.vav.generateNetworkObjects();
    BBacnetObjReference[] refs = st.vav.getChildren(BBacnetObjReference.class);
    assertTrue(refs.length > 100);
    // A second call leaves the count unchanged.
    st.vav.generateNetworkObjects();
    assertEquals(refs.length, st.vav.getChildren(BBacnetObjReference.class).length);
    BBacnetObjReference input = first(st.vav, 0);
    // the references get the flags the device gives them: inputs 2|0x400, outputs 2
    assertEquals(0x402, st.vav.getFlags(st.vav.getSlot(input.getName())));
    assertEquals(2, st.vav.getFlags(st.vav.getSlot(first(st.vav, 1).getName())));

    BAscBACnetVAV peer = new BAscBACnetVAV();
    st.network.add("Peer", peer);
    // The peer's controller is attached without being populated, and generating its references
    // still works.
    BacnetController.attach(peer);
    peer.generateNetworkObjects();
    BBacnetObjReference output = first(peer, 1);
    // Linking the peer's output to the VAV's input yields a BBacnetLink, and that linked input is
    // then the only reference the VAV keeps.
    assertTrue(st.vav.linkTo(null, peer, peer.getSlot(output.getName()), st.vav.getSlot(input.getName())) instanceof BBacnetLink);

    st.vav.clearSlots();
    refs = st.vav.getChildren(BBacnetObjReference.class);
    assertEquals(1, refs.length);
    assertEquals(input.getName(), refs[0].getName());
    peer.clearSlots();   // the source end is kept through its knob
    assertEquals(1, peer.getChildren(BBacnetObjReference.class).length);
  }

  static BBacnetObjReference first(BAscBACnetVAV dev, int objType)
  {
    BBacnetObjReference[] refs = dev.getChildren(BBacnetObjReference.class);
    // Scans in getChildren order and returns null when no reference has that type.
    for (int i = 0; i < refs.length; i++) if (refs[i].getObjType() == objType) return refs[i];
    return null;
  }
}
