/* Replacement for the maker's absent library com.honeywell.bacnet.datasharing, written from this project's callers. */
package com.honeywell.bacnet.datasharing;

import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;

/**
 * A device that keeps BACnet bindings (peer-to-peer links) in its controller. The data sharing
 * jobs write, read back, learn and clear the bindings through these methods.
 * Result codes of learnLinks/clearBindings: 0 done, 2 in use, 3 offline or failed, 4 not
 * commissioned, 7 feature check failed, 8 some learned links could not be added.
 */
public interface IBacnetBindable
{
  /** Slot names used by the link components (see BBacnetLinkManagerUtil.addNewLinks). */
  String SOURCE_DEVICE = "sourceDevice";
  String TARGET_DEVICE = "targetDevice";
  String SOURCE_OBJECT_REF = "sourceObjectRef";
  String TARGET_OBJECT_REF = "targetObjectRef";
  String BACNET_LINK = "bacnetLink";
  /** Device slot holding the BObsoleteLinksList, and name prefix of its entries. */
  String OBSOLETE_LINK_LIST = "obsoleteLinksList";
  String OBSOLETE_LINK = "obsoleteLink";
  /** Name prefix of binding table rows, and names of the tables in a binding file vector. */
  String row = "row";
  String BINDING_POLL_STORE = "binding_poll_store";
  String BINDING_PUSH_STORE = "binding_push_store";
  /** Error text (lexicon key) of a device busy with another online operation. */
  String DEVICE_INUSE = "Device In Use";

  /** Writes the given links (BBacnetLink) to the controller; returns true if the write failed. */
  boolean writeAllBindings(BBacnetDataSharingJob job, List lReturnList, List lLinkList, boolean bIsRefresh);

  /** Checks the given links against the controller's tables; returns them plus the obsolete links. */
  List readAllBindings(BBacnetDataSharingJob job, List lLinkList);

  /** Makes station links from the bindings held in the controller. */
  BInteger learnLinks();

  /** Clears every binding in the controller. */
  BInteger clearBindings();

  /** Adds the object reference(s) the component carries (SOURCE_/TARGET_OBJECT_REF) to their devices. */
  void addObjReference(BComponent refs);

  /** Makes sure the device holds its network object references before bindings are written. */
  void generateNetworkObjectsForDatasharing(BBacnetDataSharingJob job) throws Exception;
}
