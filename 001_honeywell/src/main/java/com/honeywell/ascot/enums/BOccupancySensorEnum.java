/*
 * Framework enum for the occupancy sensor input with three values, Undefined (0), UI_DI_No (1) and
 * UI_DI_Nc (2). Its ordinals and instance names repeat those of BMonitorSwitchEnum, but it is a
 * separate type, so a value of one cannot be cast to the other.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is enumeration BOccupancySensorEnum.
 *
 */
public final class BOccupancySensorEnum
  extends BFrozenEnum
{
////////////////////////////////////////////////////////////////
//Enum Ranges
////////////////////////////////////////////////////////////////

  public static final int UNDEFINED = 0;
  public static final int UI_DI_NO = 1;
  public static final int UI_DI_NC = 2;

  /**
   * The private constructor limits the values to the three static instances below.
   */
  private BOccupancySensorEnum(int ordinal) { super(ordinal); }
  public final Type getType() { return TYPE; }

  public static final BOccupancySensorEnum make(int ordinal)
  {
    // Resolves through the range of Undefined; make(1) returns UI_DI_No.
    return (BOccupancySensorEnum) Undefined.getRange().get(ordinal, false);
  }

  public static final BOccupancySensorEnum make(String tag)
  {
    return (BOccupancySensorEnum) Undefined.getRange().get(tag);
  }

  public final static BOccupancySensorEnum Undefined = new BOccupancySensorEnum(UNDEFINED); 

  public final static BOccupancySensorEnum UI_DI_No = new BOccupancySensorEnum(UI_DI_NO); 

  public final static BOccupancySensorEnum UI_DI_Nc = new BOccupancySensorEnum(UI_DI_NC); 

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BOccupancySensorEnum.class);
}
