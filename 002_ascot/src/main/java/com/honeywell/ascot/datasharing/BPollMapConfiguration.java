package com.honeywell.ascot.datasharing;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One row of the poll table of a bindings file, a poll (read) binding: the controller reads
 * another device's property into its own value.
 * The slots are written in this order, little endian, 32 bytes a row (the device's
 * POLL_ENTRY_SIZE): readflags u16, varref u16 (the controller's value index + 0x7000),
 * refreshInterval u32 (milliseconds), devInstNo u32 (the other device's instance), objID u32,
 * propID u32, index u32 (the property's array/priority index), then two reserved u32 words.
 */
public class BPollMapConfiguration
  extends BVector
{
  /**
   * Declaration order is the wire order: 2 + 2 + 4 × 7 = 32 bytes. Reordering or adding a slot
   * shifts every field after it.
   */
  public static final Property readflags = newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
  /**
   * Stored with the 0x7000 already added; value index 5 is 0x7005.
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
  public static final Type TYPE = Sys.loadType(BPollMapConfiguration.class);

  public BPollMapConfiguration()
  {
  }

  /**
   * Reserved slots keep their default 0. The refresh interval is in milliseconds.
   */
  public BPollMapConfiguration(int readflags, int varref, int refreshInterval, int devInstNo, int objID, int propID, int index)
  {
    setReadflags(readflags);
    setVarref(varref);
    setRefreshInterval(refreshInterval);
    // These four slots have no setters, so they are set through their properties.
    setInt(BPollMapConfiguration.devInstNo, devInstNo, null);
    setInt(BPollMapConfiguration.objID, objID, null);
    setInt(BPollMapConfiguration.propID, propID, null);
    setInt(BPollMapConfiguration.index, index, null);
  }

  public void setReadflags(int v)
  {
    setInt(readflags, v, null);
  }

  /**
   * Returns the stored number, 0x7000 included; subtract it for the value index.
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
