/* Replacement for the maker's absent library com.honeywell.bacnet.datasharing, written from this project's callers. */
package com.honeywell.bacnet.datasharing.util;

import java.util.HashMap;
import java.util.Map;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;

/** The link manager of a BACnet network (a hidden child of the network): makes links between object references. */
public class BBacnetLinkManagerUtil extends BComponent
{
  /**
   * Makes the link the component describes (SOURCE_DEVICE, TARGET_DEVICE ords, SOURCE_OBJECT_REF,
   * TARGET_OBJECT_REF, BACNET_LINK): adds a missing object reference to its device and the link to
   * the target device, unless that link exists. The result maps "ErrorString" to the error text,
   * empty when none.
   */
  public Map addNewLinks(BComponent desc)
  {
    Map result = new HashMap();
    String error = "";
    try
    {
      BComponent base = getComponentSpace() != null ? this : null;
      BComponent src = LinkUtil.resolve((BOrd)desc.get(IBacnetBindable.SOURCE_DEVICE), base);
      BComponent trg = LinkUtil.resolve((BOrd)desc.get(IBacnetBindable.TARGET_DEVICE), base);
      BBacnetObjReference srcRef = (BBacnetObjReference)desc.get(IBacnetBindable.SOURCE_OBJECT_REF);
      BBacnetObjReference trgRef = (BBacnetObjReference)desc.get(IBacnetBindable.TARGET_OBJECT_REF);
      BBacnetLink model = (BBacnetLink)desc.get(IBacnetBindable.BACNET_LINK);
      if (src == null || trg == null || srcRef == null || trgRef == null || model == null)
      {
        error = "Incomplete link description";
      }
      else
      {
        addRef(src, srcRef);
        addRef(trg, trgRef);
        if (find(trg, src, srcRef.getObjName(), trgRef.getObjName()) == null)
        {
          BBacnetLink link = (BBacnetLink)model.newCopy();
          link.setSourceOrd(src.getHandleOrd());
          link.setSourceSlotName(srcRef.getObjName());
          link.setTargetSlotName(trgRef.getObjName());
          trg.add("Link?", link);
          link.activate();
        }
      }
    }
    catch (RuntimeException e)
    {
      error = String.valueOf(e.getMessage());
    }
    result.put("ErrorString", error);
    return result;
  }

  /** The link manager has no view here, so there is nothing to refresh. */
  public void updateUIWithObsoleteLinkAlso(BBacnetNetwork network)
  {
  }

  private static void addRef(BComponent device, BBacnetObjReference ref)
  {
    if (device.get(ref.getObjName()) != null) return;
    BValue copy = ref.newCopy();
    device.add(ref.getObjName(), copy, ref.getObjType() == 0 ? 1026 : 2);
  }

  private static BBacnetLink find(BComponent trg, BComponent src, String srcSlot, String trgSlot)
  {
    BLink[] links = trg.getLinks();
    for (int i = 0; i < links.length; i++)
    {
      if (links[i] instanceof BBacnetLink && links[i].getSourceSlotName().equals(srcSlot)
        && links[i].getTargetSlotName().equals(trgSlot)
        && ((BBacnetLink)links[i]).getSourceComponent() == src)
        return (BBacnetLink)links[i];
    }
    return null;
  }

  public static final Type TYPE = Sys.loadType(BBacnetLinkManagerUtil.class);
  public Type getType() { return TYPE; }
}
