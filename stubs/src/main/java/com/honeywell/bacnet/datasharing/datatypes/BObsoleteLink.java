/* Replacement for the maker's absent library com.honeywell.bacnet.datasharing, written from this project's callers. */
package com.honeywell.bacnet.datasharing.datatypes;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A binding removed in the station but possibly still held by the controller of deviceID. */
public class BObsoleteLink extends BComponent
{
  public static final Property deviceID = newProperty(0, -1, null);
  public static final Property bacnetLink = newProperty(0, new BBacnetLink(), null);
  public static final Property srcObjRef = newProperty(0, new BBacnetObjReference(), null);
  public static final Property trgObjRef = newProperty(0, new BBacnetObjReference(), null);

  public void setDeviceID(int v) { setInt(deviceID, v, null); }
  public BBacnetLink getBacnetLink() { return (BBacnetLink)get(bacnetLink); }
  public void setBacnetLink(BBacnetLink v) { set(bacnetLink, v, null); }
  public void setSrcObjRef(BBacnetObjReference v) { set(srcObjRef, v, null); }
  public void setTrgObjRef(BBacnetObjReference v) { set(trgObjRef, v, null); }

  public static final Type TYPE = Sys.loadType(BObsoleteLink.class);
  public Type getType() { return TYPE; }
}
