/*
 * Defines a frozen enum of three choices with contiguous ordinals 0 to 2: None, Close and Open.
 * Both make methods resolve input through the range the instances share, and DEFAULT is None.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetUnoccupiedSyncEnum
  extends BFrozenEnum
{
  public static final int NONE = 0;
  public static final int CLOSE = 1;
  public static final int OPEN = 2;

  public static final BBacnetUnoccupiedSyncEnum None = new BBacnetUnoccupiedSyncEnum(NONE);
  public static final BBacnetUnoccupiedSyncEnum Close = new BBacnetUnoccupiedSyncEnum(CLOSE);

  public static final BBacnetUnoccupiedSyncEnum Open = new BBacnetUnoccupiedSyncEnum(OPEN);

  /**
   * TYPE follows the three instances, so each of them exists when the type is loaded.
   */
  public static final Type TYPE = Sys.loadType(BBacnetUnoccupiedSyncEnum.class);
  public static final BBacnetUnoccupiedSyncEnum DEFAULT = None;

  private BBacnetUnoccupiedSyncEnum(int ordinal)
  {
    super(ordinal);
  }

  public final Type getType()
  {
    return TYPE;
  }

  public static final BBacnetUnoccupiedSyncEnum make(int ordinal)
  {
    // None serves only as the handle to the shared range; for example, make(2) returns Open and
    // make(0) returns None.
    return (BBacnetUnoccupiedSyncEnum)None.getRange().get(ordinal, false);
  }

  public static final BBacnetUnoccupiedSyncEnum make(String tag)
  {
    return (BBacnetUnoccupiedSyncEnum)None.getRange().get(tag);
  }
}
