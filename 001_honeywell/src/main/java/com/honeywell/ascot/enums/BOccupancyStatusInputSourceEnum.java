/*
 * Framework enum that names where the occupancy status input comes from, with five values at
 * ordinals 0 to 4: Undefined, UI_DI_No, UI_DI_Nc, MainApplicationOutput and SharedInput. The first
 * three repeat the ordinals of the occupancy sensor enum, and two more follow at 3 and 4. Both
 * factories resolve through the range of Undefined and return the shared instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is enumeration BOccupancyStatusInputSourceEnum.
 *
 */
public final class BOccupancyStatusInputSourceEnum
  extends BFrozenEnum
{
////////////////////////////////////////////////////////////////
//Enum Ranges
////////////////////////////////////////////////////////////////

  public static final int UNDEFINED = 0;
  public static final int UI_DI_NO = 1;
  public static final int UI_DI_NC = 2;
  /**
   * Ordinals 3 and 4 extend the run 0 to 2 without gaps, so each ordinal from 0 through 4 maps to
   * exactly one instance.
   */
  public static final int MAIN_APPLICATION_OUTPUT = 3;
  public static final int SHARED_INPUT = 4;

  /**
   * The private constructor keeps the set fixed at the five declared instances.
   */
  private BOccupancyStatusInputSourceEnum(int ordinal) { super(ordinal); }
  public final Type getType() { return TYPE; }

  public static final BOccupancyStatusInputSourceEnum make(int ordinal)
  {
    // make(3) returns MainApplicationOutput and make(4) returns SharedInput.
    return (BOccupancyStatusInputSourceEnum) Undefined.getRange().get(ordinal, false);
  }

  public static final BOccupancyStatusInputSourceEnum make(String tag)
  {
    return (BOccupancyStatusInputSourceEnum) Undefined.getRange().get(tag);
  }

  public final static BOccupancyStatusInputSourceEnum Undefined = new BOccupancyStatusInputSourceEnum(UNDEFINED); 

  public final static BOccupancyStatusInputSourceEnum UI_DI_No = new BOccupancyStatusInputSourceEnum(UI_DI_NO); 

  public final static BOccupancyStatusInputSourceEnum UI_DI_Nc = new BOccupancyStatusInputSourceEnum(UI_DI_NC);

  public final static BOccupancyStatusInputSourceEnum MainApplicationOutput = new BOccupancyStatusInputSourceEnum(MAIN_APPLICATION_OUTPUT); 

  public final static BOccupancyStatusInputSourceEnum SharedInput = new BOccupancyStatusInputSourceEnum(SHARED_INPUT); 

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BOccupancyStatusInputSourceEnum.class);
}
