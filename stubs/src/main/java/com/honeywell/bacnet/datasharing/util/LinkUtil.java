/* Replacement for the maker's absent library com.honeywell.bacnet.datasharing, written from this project's callers. */
package com.honeywell.bacnet.datasharing.util;

import java.util.ArrayList;
import java.util.List;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Knob;
import javax.baja.sys.LinkCheck;
import javax.baja.sys.Slot;

import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;

/** Helpers over BACnet links, their devices and the network's link manager. */
public class LinkUtil
{
  public static boolean isBindableDevice(BComponent c)
  {
    return c instanceof IBacnetBindable;
  }

  public static IBacnetBindable getBacnetBindableDevice(BComponent c)
  {
    return isBindableDevice(c) ? (IBacnetBindable)c : null;
  }

  public static String getDeviceName(BComponent c)
  {
    return c == null || c.getName() == null ? "" : SlotPath.unescape(c.getName());
  }

  /** The BACnet device instance number, or -1 if the component is no BACnet device. */
  public static int getInstanceNumber(BComponent c)
  {
    return c instanceof BBacnetDevice ? ((BBacnetDevice)c).getObjectId().getInstanceNumber() : -1;
  }

  /** The BACnet network above the component, or null. */
  public static BBacnetNetwork getNetwork(BComponent c)
  {
    for (BComplex p = c; p != null; p = p.getParent())
      if (p instanceof BBacnetNetwork) return (BBacnetNetwork)p;
    return null;
  }

  /** The link manager of the device's network (added to the network when missing), or null off a network. */
  public static BBacnetLinkManagerUtil getLinkManager(BComponent device)
  {
    BBacnetNetwork net = device == null ? null : getNetwork(device);
    if (net == null) return null;
    BBacnetLinkManagerUtil[] mgrs = net.getChildren(BBacnetLinkManagerUtil.class);
    if (mgrs.length > 0) return mgrs[0];
    BBacnetLinkManagerUtil mgr = new BBacnetLinkManagerUtil();
    net.add("bacnetLinkManager", mgr, 4);
    return mgr;
  }

  /** The BACnet link that makes the knob, or null. */
  public static BBacnetLink getLinkForKnob(Knob knob, BBacnetLinkManagerUtil mgr)
  {
    return knob != null && knob.getLink() instanceof BBacnetLink ? (BBacnetLink)knob.getLink() : null;
  }

  /** The link information of the knob's link (see getLinkRelatedInformation), or null. */
  public static BComponent getKnobsLinkRelatedInformation(Knob knob, BBacnetLinkManagerUtil mgr)
  {
    BBacnetLink link = getLinkForKnob(knob, mgr);
    return link == null ? null : getLinkRelatedInformation(link, mgr, knob.getTargetComponent());
  }

  /**
   * A component holding the link's devices (SOURCE_DEVICE, TARGET_DEVICE as handle ords), object
   * references and a copy of the link; null when a device or reference is missing. The target is
   * the link's parent, or the given device once the link has been removed from it.
   */
  public static BComponent getLinkRelatedInformation(BBacnetLink link, BBacnetLinkManagerUtil mgr, BComponent device)
  {
    if (link == null) return null;
    BComponent trg = link.getTargetComponent() != null ? link.getTargetComponent() : device;
    BComponent src = resolve(link.getSourceOrd(), trg);
    if (src == null || trg == null) return null;
    BValue srcRef = src.get(link.getSourceSlotName());
    BValue trgRef = trg.get(link.getTargetSlotName());
    if (!(srcRef instanceof BBacnetObjReference) || !(trgRef instanceof BBacnetObjReference)) return null;
    BComponent info = new BComponent();
    info.add(IBacnetBindable.SOURCE_DEVICE, src.getHandleOrd());
    info.add(IBacnetBindable.TARGET_DEVICE, trg.getHandleOrd());
    info.add(IBacnetBindable.SOURCE_OBJECT_REF, srcRef.newCopy());
    info.add(IBacnetBindable.TARGET_OBJECT_REF, trgRef.newCopy());
    info.add(IBacnetBindable.BACNET_LINK, link.newCopy());
    return info;
  }

  /**
   * Links between object references: the two ends must be different components, at least one of
   * them bindable, and the target reference not linked yet. Other links are allowed.
   */
  public static LinkCheck doCheckLink(BComponent source, Slot sourceSlot, BComponent target, Slot targetSlot)
  {
    if (!isObjRef(sourceSlot) || !isObjRef(targetSlot)) return LinkCheck.makeValid();
    if (source == target) return LinkCheck.makeInvalid("A device cannot bind to itself");
    if (!isBindableDevice(source) && !isBindableDevice(target)) return LinkCheck.makeInvalid("Neither device supports data sharing");
    BLink[] links = target.getLinks();
    for (int i = 0; i < links.length; i++)
      if (links[i].getTargetSlotName().equals(targetSlot.getName())) return LinkCheck.makeInvalid("The target is already linked");
    return LinkCheck.makeValid();
  }

  /** A new (status 0) BACnet link: poll when the target is bindable, else push from the source. */
  public static BLink makeBacnetLink(BComponent source, Slot sourceSlot, BComponent target, Slot targetSlot)
  {
    BBacnetLink link = new BBacnetLink();
    link.setSourceOrd(source.getHandleOrd());
    link.setSourceSlotName(sourceSlot.getName());
    link.setTargetSlotName(targetSlot.getName());
    link.setBindType(isBindableDevice(target) ? 1 : 0);
    link.setLinkStatus(0);
    return link;
  }

  /** After the controller's bindings were cleared: every bound link of the device becomes new. */
  public static void updateLinkStatus(BComponent device)
  {
    List links = getBindingLinks(device);
    for (int i = 0; i < links.size(); i++)
    {
      BBacnetLink l = (BBacnetLink)links.get(i);
      if (l.getLinkStatus() == 1) l.setLinkStatus(0);
    }
  }

  /**
   * The links the device's controller carries out: the poll links on the device and the push
   * links whose source is the device (found on the network's devices, else through its knobs).
   */
  public static List getBindingLinks(BComponent device)
  {
    List list = new ArrayList();
    BLink[] own = device.getLinks();
    for (int i = 0; i < own.length; i++)
      if (own[i] instanceof BBacnetLink && ((BBacnetLink)own[i]).getBindType() == 1) list.add(own[i]);
    BBacnetNetwork net = getNetwork(device);
    List targets = new ArrayList();
    if (net != null) collectDevices(net, targets);
    else
    {
      Knob[] knobs = device.getKnobs();
      for (int i = 0; i < knobs.length; i++)
        if (!targets.contains(knobs[i].getTargetComponent())) targets.add(knobs[i].getTargetComponent());
    }
    for (int i = 0; i < targets.size(); i++)
    {
      BLink[] links = ((BComponent)targets.get(i)).getLinks();
      for (int j = 0; j < links.length; j++)
        if (links[j] instanceof BBacnetLink && ((BBacnetLink)links[j]).getBindType() == 0
          && ((BBacnetLink)links[j]).getSourceComponent() == device) list.add(links[j]);
    }
    return list;
  }

  /** Adds the BACnet devices under the component (through folders) to the list. */
  public static void collectDevices(BComponent c, List out)
  {
    BComponent[] kids = c.getChildComponents();
    for (int i = 0; i < kids.length; i++)
    {
      if (kids[i] instanceof BBacnetDevice) out.add(kids[i]);
      else collectDevices(kids[i], out);
    }
  }

  public static BComponent resolve(BOrd ord, BComponent base)
  {
    try
    {
      BObject o = ord.get(base);
      return o instanceof BComponent ? (BComponent)o : null;
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  private static boolean isObjRef(Slot slot)
  {
    return slot != null && slot.isProperty() && slot.asProperty().getType().is(BBacnetObjReference.TYPE);
  }
}
