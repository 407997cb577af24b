/*
 * Defines the accessory loop output type as a three-value Niagara frozen enum, with Undefined at
 * ordinal 0 followed by Standard at 1 and HeatPump at 2.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This enum contains the possible Accessory loop's Output Type
 */
public final class BAccessoryLoopOutputTypeEnum extends BFrozenEnum
{
  /*-
  class BAccessoryLoopOutputTypeEnum
  {
    enum
    {
      Undefined,
      Standard,
      HeatPump
    }
  }
  -*/

  public static final int UNDEFINED = 0;
  public static final int STANDARD = 1;
  public static final int HEAT_PUMP = 2;

  public static final BAccessoryLoopOutputTypeEnum Undefined = new BAccessoryLoopOutputTypeEnum(UNDEFINED);
  public static final BAccessoryLoopOutputTypeEnum Standard = new BAccessoryLoopOutputTypeEnum(STANDARD);
  public static final BAccessoryLoopOutputTypeEnum HeatPump = new BAccessoryLoopOutputTypeEnum(HEAT_PUMP);

  /**
   * Uses the Undefined instance's range to map an ordinal to its shared instance, so make(2)
   * yields HeatPump.
   */
  public static final BAccessoryLoopOutputTypeEnum make(int ordinal)
  {
    return (BAccessoryLoopOutputTypeEnum)Undefined.getRange().get(ordinal, false);
  }

  /**
   * Looks the value up by tag in the same range, so "Standard" returns the ordinal 1 instance.
   */
  public static final BAccessoryLoopOutputTypeEnum make(String tag)
  {
    return (BAccessoryLoopOutputTypeEnum)Undefined.getRange().get(tag);
  }

  /**
   * Private so no values beyond these three can be created.
   */
  private BAccessoryLoopOutputTypeEnum(int ordinal)
  {
    super(ordinal);
  }

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAccessoryLoopOutputTypeEnum.class);
}
