/* Replacement for the maker's absent library com.honeywell.bacnet.datasharing, written from this project's callers. */
package com.honeywell.bacnet.datasharing;

import java.util.ArrayList;
import java.util.List;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.job.BSimpleJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import com.honeywell.bacnet.datasharing.datatypes.BindingInfo;
import com.honeywell.bacnet.datasharing.datatypes.DeviceInstanceBasedBindingInfo;
import com.honeywell.bacnet.datasharing.util.BBacnetLinkManagerUtil;
import com.honeywell.bacnet.datasharing.util.LinkUtil;

/**
 * Learns station links from the bindings held in a device's controller (IBacnetBindable.learnLinks);
 * the static helpers are what a device uses while learning.
 */
public class BBacnetLearnJob extends BSimpleJob
{
  /** The link manager of the network being learned; set by getDevice and by the job. */
  public static BBacnetLinkManagerUtil linkMgr;

  public BBacnetLearnJob() {}

  public BBacnetLearnJob(BComponent device)
  {
    this.device = device;
  }

  public void run(Context cx) throws Exception
  {
    IBacnetBindable b = LinkUtil.getBacnetBindableDevice(device);
    if (b == null) throw new Exception(LinkUtil.getDeviceName(device) + ": no data sharing support");
    linkMgr = LinkUtil.getLinkManager(device);
    int r = b.learnLinks().getInt();
    if (r == 0) log().message(LinkUtil.getDeviceName(device) + ": links learned");
    else if (r == 8) log().message(LinkUtil.getDeviceName(device) + ": links learned; some may not have been added");
    else throw new Exception(LinkUtil.getDeviceName(device) + ": learning failed (" + r + ")");
  }

  /** The BACnet device, on the local device's network, whose instance the row names; or null. */
  public static BBacnetDevice getDevice(BindingInfo info, BBacnetDevice localDevice)
  {
    linkMgr = LinkUtil.getLinkManager(localDevice);
    if (!(info instanceof DeviceInstanceBasedBindingInfo)) return null;
    int instance = ((DeviceInstanceBasedBindingInfo)info).getDeviceInstance();
    if (LinkUtil.getInstanceNumber(localDevice) == instance) return localDevice;
    BComponent net = LinkUtil.getNetwork(localDevice);
    if (net == null) return null;
    List devices = new ArrayList();
    LinkUtil.collectDevices(net, devices);
    for (int i = 0; i < devices.size(); i++)
      if (LinkUtil.getInstanceNumber((BComponent)devices.get(i)) == instance) return (BBacnetDevice)devices.get(i);
    return null;
  }

  /** The device's object reference for the row's object, property and index; or null. */
  public static BBacnetObjReference getObjectReferenceOnDevice(BBacnetDevice device, BindingInfo info)
  {
    BBacnetObjReference[] refs = device.getChildren(BBacnetObjReference.class);
    for (int i = 0; i < refs.length; i++)
    {
      if (refs[i].getObjectID() == info.getObjectID() && refs[i].getPropID() == info.getPropID()
        && refs[i].getPriorityIndex() == info.getPriorityIndex())
        return refs[i];
    }
    return null;
  }

  /**
   * A reference for the row's object on a device that has none: an input (objType 0) for a push
   * target (bindType 0), an output (objType 1) for a poll source (bindType 1).
   */
  public static BBacnetObjReference getDefaultObjReference(BindingInfo info, int bindType)
  {
    BBacnetObjReference ref = new BBacnetObjReference();
    ref.setObjectID(info.getObjectID());
    ref.setPropID(info.getPropID());
    ref.setPriorityIndex(info.getPriorityIndex());
    ref.setObjType(bindType == 0 ? 0 : 1);
    int id = info.getObjectID();
    String name = "obj" + (id >>> 22) + "_" + (id & 0x3FFFFF) + "_" + info.getPropID();
    if (info.getPriorityIndex() >= 0) name = name + "_" + info.getPriorityIndex();
    ref.setObjName(name);
    return ref;
  }

  /** A link learned from a controller: bound (status 1), of the given bind type. */
  public static BBacnetLink getNewBacnetLink(int bindType)
  {
    BBacnetLink link = new BBacnetLink();
    link.setBindType(bindType);
    link.setLinkStatus(1);
    return link;
  }

  /** The BACnet link on the target device between those slots; or null. */
  public static BBacnetLink getAddedLink(BBacnetDevice target, String targetSlotName, String sourceSlotName)
  {
    BLink[] links = target.getLinks();
    for (int i = 0; i < links.length; i++)
    {
      if (links[i] instanceof BBacnetLink && links[i].getTargetSlotName().equals(targetSlotName)
        && links[i].getSourceSlotName().equals(sourceSlotName))
        return (BBacnetLink)links[i];
    }
    return null;
  }

  private BComponent device;

  public static final Type TYPE = Sys.loadType(BBacnetLearnJob.class);
  public Type getType() { return TYPE; }
}
