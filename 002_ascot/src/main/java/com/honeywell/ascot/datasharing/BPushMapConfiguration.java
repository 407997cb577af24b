package com.honeywell.ascot.datasharing;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One row of the push table of a bindings file, a push (write) binding: the controller writes
 * its own value to another device's property.
 * The slots are written in this order, little endian, 32 bytes a row (the device's
 * PUSH_ENTRY_SIZE): writeflags u16, varref u16 (the controller's value index + 0x7000),
 * refreshInterval u32 (milliseconds), devInstNo u32 (the other device's instance), objID u32,
 * propID u32, index u32 (the property's array/priority index), then two reserved u32 words.
 */
public class BPushMapConfiguration
  extends BVector
{
  /**
   * The wire order follows this declaration order: two u16 and seven u32 fill 2 + 2 + 28 = 32
   * bytes. Moving or inserting a slot moves every later field.
   */
  public static final Property writeflags = newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
  /**
   * Holds the value index plus 0x7000, e.g. 0x7010 for index 16.
   */
  public static final Property varref = newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
  public static final Property refreshInterval = newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null));
  public static final Property devInstNo = newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null));
  public static final Property objID = newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null));
  public static final Property propID = newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null));
  public static final Property index = newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null));
  /**
   * Reserved words that fill the row to its fixed 32 bytes; always 0.
   */
  public static final Property reserved1 = newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null));
  public static final Property reserved2 = newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null));
  public static final Type TYPE = Sys.loadType(BPushMapConfiguration.class);

  public BPushMapConfiguration()
  {
  }

  /**
   * Both reserved slots stay 0. The refresh interval counts milliseconds.
   */
  public BPushMapConfiguration(int writeflags, int varref, int refreshInterval, int devInstNo, int objID, int propID, int index)
  {
    setWriteflags(writeflags);
    setVarref(varref);
    setRefreshInterval(refreshInterval);
    // No setters exist for these four slots, so they are written by property.
    setInt(BPushMapConfiguration.devInstNo, devInstNo, null);
    setInt(BPushMapConfiguration.objID, objID, null);
    setInt(BPushMapConfiguration.propID, propID, null);
    setInt(BPushMapConfiguration.index, index, null);
  }

  public void setWriteflags(int v)
  {
    setInt(writeflags, v, null);
  }

  /**
   * The raw stored number, with the 0x7000 still in it.
   */
  public int getVarref()
  {
    return getInt(varref);
  }

  public void setVarref(int v)
  {
    setInt(varref, v, null);
  }

  public void setRefreshInterval(int v)
  {
    setInt(refreshInterval, v, null);
  }

  public Type getType()
  {
    return TYPE;
  }
}
