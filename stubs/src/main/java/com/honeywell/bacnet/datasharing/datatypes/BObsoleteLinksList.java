/* Replacement for the maker's absent library com.honeywell.bacnet.datasharing, written from this project's callers. */
package com.honeywell.bacnet.datasharing.datatypes;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The device slot holding the device's BObsoleteLink entries. */
public class BObsoleteLinksList extends BComponent
{
  public static final Type TYPE = Sys.loadType(BObsoleteLinksList.class);
  public Type getType() { return TYPE; }
}
