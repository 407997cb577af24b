/*
 * Defines the seven analog accessory loop input choices, ordinals 0 through 6 in declaration
 * order, as a Niagara frozen enum. Callers get the shared singleton instances either from the
 * static fields or through the two make methods, and both methods look values up in the range
 * reached through the Unconfigured instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This enum contains the possible Analog Accessory loop inputs
 */
public final class BAccLoopAnalogInputEnum extends BFrozenEnum
{
  /*-
  class BAccLoopAnalogInputEnum
  {
    enum
    {
      Unconfigured,
      UI_TR2xSensor,
      UI_20Kntc,
      CustomSensor1,
      CustomSensor2,
      MainApplicationOutput,
      SharedInput
    }
  }
  -*/

  public static final int UNCONFIGURED = 0;
  public static final int UI_TR2X_SENSOR = 1;
  public static final int UI_20KNTC = 2;
  public static final int CUSTOM_SENSOR_1 = 3;
  public static final int CUSTOM_SENSOR_2 = 4;
  public static final int MAIN_APPLICATION_OUTPUT = 5;
  public static final int SHARED_INPUT = 6;

  public static final BAccLoopAnalogInputEnum Unconfigured = new BAccLoopAnalogInputEnum(UNCONFIGURED);
  public static final BAccLoopAnalogInputEnum UI_TR2xSensor = new BAccLoopAnalogInputEnum(UI_TR2X_SENSOR);
  public static final BAccLoopAnalogInputEnum UI_20Kntc = new BAccLoopAnalogInputEnum(UI_20KNTC);
  public static final BAccLoopAnalogInputEnum CustomSensor1 = new BAccLoopAnalogInputEnum(CUSTOM_SENSOR_1);
  public static final BAccLoopAnalogInputEnum CustomSensor2 = new BAccLoopAnalogInputEnum(CUSTOM_SENSOR_2);
  public static final BAccLoopAnalogInputEnum MainApplicationOutput = new BAccLoopAnalogInputEnum(MAIN_APPLICATION_OUTPUT);
  public static final BAccLoopAnalogInputEnum SharedInput = new BAccLoopAnalogInputEnum(SHARED_INPUT);

  /**
   * Passes false as the second argument of the range lookup and casts the result back to this
   * class; for example, ordinal 5 returns MainApplicationOutput.
   */
  public static final BAccLoopAnalogInputEnum make(int ordinal)
  {
    return (BAccLoopAnalogInputEnum)Unconfigured.getRange().get(ordinal, false);
  }

  /**
   * Looks the value up by tag in the same range, so "SharedInput" gives the ordinal 6 instance.
   */
  public static final BAccLoopAnalogInputEnum make(String tag)
  {
    return (BAccLoopAnalogInputEnum)Unconfigured.getRange().get(tag);
  }

  /**
   * Private so the seven static fields stay the only instances.
   */
  private BAccLoopAnalogInputEnum(int ordinal)
  {
    super(ordinal);
  }

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAccLoopAnalogInputEnum.class);
}
