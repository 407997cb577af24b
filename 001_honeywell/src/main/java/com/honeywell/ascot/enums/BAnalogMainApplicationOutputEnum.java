/*
 * Lists the main application outputs selectable for an analog input as a four-value Niagara frozen
 * enum. Unconfigured is at ordinal 0 and analogValue1 through analogValue3 are at 1 through 3, so
 * the digit in each name equals its ordinal.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This enum contains all the possible MainApplication Output for an Analog Input
 */
public final class BAnalogMainApplicationOutputEnum extends BFrozenEnum
{
  /*-
  class BAnalogMainApplicationOutputEnum
  {
    enum
    {
      Unconfigured,
      analogValue1,
      analogValue2,
      analogValue3
    }
  }
  -*/

  public static final int UNCONFIGURED = 0;
  public static final int ANALOG_VALUE_1 = 1;
  public static final int ANALOG_VALUE_2 = 2;
  public static final int ANALOG_VALUE_3 = 3;

  public static final BAnalogMainApplicationOutputEnum Unconfigured = new BAnalogMainApplicationOutputEnum(UNCONFIGURED);
  public static final BAnalogMainApplicationOutputEnum analogValue1 = new BAnalogMainApplicationOutputEnum(ANALOG_VALUE_1);
  public static final BAnalogMainApplicationOutputEnum analogValue2 = new BAnalogMainApplicationOutputEnum(ANALOG_VALUE_2);
  public static final BAnalogMainApplicationOutputEnum analogValue3 = new BAnalogMainApplicationOutputEnum(ANALOG_VALUE_3);

  /**
   * Resolves through the Unconfigured instance's range and casts the result, so make(2) returns
   * analogValue2.
   */
  public static final BAnalogMainApplicationOutputEnum make(int ordinal)
  {
    return (BAnalogMainApplicationOutputEnum)Unconfigured.getRange().get(ordinal, false);
  }

  /**
   * Looks the value up by tag in the same range; tags keep the lowercase leading letter, as in
   * "analogValue3".
   */
  public static final BAnalogMainApplicationOutputEnum make(String tag)
  {
    return (BAnalogMainApplicationOutputEnum)Unconfigured.getRange().get(tag);
  }

  /**
   * Private so only these four instances exist.
   */
  private BAnalogMainApplicationOutputEnum(int ordinal)
  {
    super(ordinal);
  }

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAnalogMainApplicationOutputEnum.class);
}
