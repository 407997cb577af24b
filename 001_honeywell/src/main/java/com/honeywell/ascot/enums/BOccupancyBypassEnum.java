/*
 * Two-valued framework enum, notBypass at 0 and bypass at 1, with DEFAULT pointing at notBypass.
 * Each int constant sits directly above the instance built from it, so the pair always carries
 * matching ordinals.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is enumeration BOccupancyBypassEnum.
 *
 */
public final class BOccupancyBypassEnum
  extends BFrozenEnum
{
  private BOccupancyBypassEnum(int ordinal) { super(ordinal); }
  public final Type getType() { return TYPE; }

  public static final BOccupancyBypassEnum make(int ordinal)
  {
    // Every ordinal lookup passes through the range of notBypass; make(1) returns bypass.
    return (BOccupancyBypassEnum) notBypass.getRange().get(ordinal, false);
  }

  public static final BOccupancyBypassEnum make(String tag)
  {
    return (BOccupancyBypassEnum) notBypass.getRange().get(tag);
  }

  public final static int NOT_BYPASS = 0;
  public final static BOccupancyBypassEnum notBypass = new BOccupancyBypassEnum(NOT_BYPASS); 

  public final static int BYPASS = 1;
  public final static BOccupancyBypassEnum bypass = new BOccupancyBypassEnum(BYPASS); 

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BOccupancyBypassEnum.class);

  /**
   * An alias of notBypass rather than a new instance, so DEFAULT == notBypass holds.
   */
  public static final BOccupancyBypassEnum DEFAULT = notBypass;

}
