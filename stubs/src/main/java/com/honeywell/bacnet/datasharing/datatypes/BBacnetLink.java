/* Replacement for the maker's absent library com.honeywell.bacnet.datasharing, written from this project's callers. */
package com.honeywell.bacnet.datasharing.datatypes;

import javax.baja.sys.BLink;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A link between two object references that a controller carries out as a binding.
 * bindType 0 push (the source device sends), 1 poll (the target device reads);
 * linkStatus 0 new (not yet written), 1 bound (in the controller), 3 obsolete.
 */
public class BBacnetLink extends BLink
{
  public static final Property bindType = newProperty(0, 0, null);
  public static final Property linkStatus = newProperty(0, 0, null);

  public BBacnetLink() {}

  /** A BACnet link with the same source and target slots as the given link. */
  public BBacnetLink(BLink link)
  {
    setSourceOrd(link.getSourceOrd());
    setSourceSlotName(link.getSourceSlotName());
    setTargetSlotName(link.getTargetSlotName());
    setEnabled(link.getEnabled());
  }

  public int getBindType() { return getInt(bindType); }
  public void setBindType(int v) { setInt(bindType, v, null); }
  public int getLinkStatus() { return getInt(linkStatus); }
  public void setLinkStatus(int v) { setInt(linkStatus, v, null); }

  /** The controllers exchange the data of a binding; the station link carries no value. */
  protected void propagate(BValue value)
  {
  }

  /** True if the obsolete entry records this same binding (slots and bind type). */
  public boolean areLinksEqual(BObsoleteLink obsolete)
  {
    BBacnetLink o = obsolete == null ? null : obsolete.getBacnetLink();
    return o != null && o.getBindType() == getBindType()
      && o.getSourceSlotName().equals(getSourceSlotName())
      && o.getTargetSlotName().equals(getTargetSlotName());
  }

  public static final Type TYPE = Sys.loadType(BBacnetLink.class);
  public Type getType() { return TYPE; }
}
