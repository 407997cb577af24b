/*
 * Defines a fixed Niagara enum of twenty values, ordinals 0 through 19, for a staged reset sensor
 * input source setting. Each value exists twice: once as a singleton instance built when the class
 * loads, and once as an int constant with the same ordinal for switch statements or comparisons
 * against getOrdinal(). Callers obtain instances only through the two make factories. These look
 * the value up in the enum range the framework holds for this type; the private constructor means
 * the factories cannot create new instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BResetSensorStagedInputSourceEnum extends BFrozenEnum {

  /**
   * Unconfigured is ordinal 0, and both factories also use it to reach the range; every instance
   * of this type shares that same range.
   */
  public static final BResetSensorStagedInputSourceEnum Unconfigured = new BResetSensorStagedInputSourceEnum(0);
  public static final BResetSensorStagedInputSourceEnum TR20SensorOnly = new BResetSensorStagedInputSourceEnum(1);
  public static final BResetSensorStagedInputSourceEnum TR20SensorAndSetPoint = new BResetSensorStagedInputSourceEnum(2);
  public static final BResetSensorStagedInputSourceEnum TR20Sensor = new BResetSensorStagedInputSourceEnum(3);
  /**
   * SetPointandOverride (4) and SetPointAndOverride (9) differ only in the case of one letter, but
   * they are separate values with separate ordinals, so pick by exact spelling.
   */
  public static final BResetSensorStagedInputSourceEnum SetPointandOverride = new BResetSensorStagedInputSourceEnum(4);
  public static final BResetSensorStagedInputSourceEnum TR20SensorAndOverride = new BResetSensorStagedInputSourceEnum(5);
  public static final BResetSensorStagedInputSourceEnum Value20KSensorOnly = new BResetSensorStagedInputSourceEnum(6);
  public static final BResetSensorStagedInputSourceEnum Value20KSensorAndSetPoint = new BResetSensorStagedInputSourceEnum(7);
  public static final BResetSensorStagedInputSourceEnum Value20KSensor = new BResetSensorStagedInputSourceEnum(8);
  public static final BResetSensorStagedInputSourceEnum SetPointAndOverride = new BResetSensorStagedInputSourceEnum(9);
  public static final BResetSensorStagedInputSourceEnum TwentyKSensorAndOverride = new BResetSensorStagedInputSourceEnum(10);
  public static final BResetSensorStagedInputSourceEnum Tr71 = new BResetSensorStagedInputSourceEnum(11);
  public static final BResetSensorStagedInputSourceEnum Tr75 = new BResetSensorStagedInputSourceEnum(12);
  public static final BResetSensorStagedInputSourceEnum CustomSensor1 = new BResetSensorStagedInputSourceEnum(13);
  public static final BResetSensorStagedInputSourceEnum CustomSensor2 = new BResetSensorStagedInputSourceEnum(14);
  public static final BResetSensorStagedInputSourceEnum Tr71H = new BResetSensorStagedInputSourceEnum(15);
  public static final BResetSensorStagedInputSourceEnum Tr75H = new BResetSensorStagedInputSourceEnum(16);
  public static final BResetSensorStagedInputSourceEnum MainApplicationOutput = new BResetSensorStagedInputSourceEnum(17);
  public static final BResetSensorStagedInputSourceEnum SharedInput = new BResetSensorStagedInputSourceEnum(18);
  public static final BResetSensorStagedInputSourceEnum NetworkInputOnly = new BResetSensorStagedInputSourceEnum(19);

  /**
   * Each int here must equal the ordinal given to the matching instance above. If one changes
   * without the other, code that switches on getOrdinal() takes the wrong branch; for example,
   * TR_71 is 11, matching Tr71.
   */
  public static final int UNCONFIGURED = 0;
  public static final int TR20SENSOR_ONLY = 1;
  public static final int TR20SENSOR_AND_SET_POINT = 2;
  public static final int TR20SENSOR = 3;
  public static final int SET_POINTAND_OVERRIDE = 4;
  public static final int TR20SENSOR_AND_OVERRIDE = 5;
  public static final int VALUE_20KSENSOR_ONLY = 6;
  public static final int VALUE_20KSENSOR_AND_SET_POINT = 7;
  public static final int VALUE_20KSENSOR = 8;
  public static final int SET_POINT_AND_OVERRIDE = 9;
  public static final int TWENTY_KSENSOR_AND_OVERRIDE = 10;
  public static final int TR_71 = 11;
  public static final int TR_75 = 12;
  public static final int CUSTOM_SENSOR_1 = 13;
  public static final int CUSTOM_SENSOR_2 = 14;
  public static final int TR_71H = 15;
  public static final int TR_75H = 16;
  public static final int MAIN_APPLICATION_OUTPUT = 17;
  public static final int SHARED_INPUT = 18;
  public static final int NETWORK_INPUT_ONLY = 19;

  /**
   * Maps a stored ordinal back to its singleton; for example, make(12) yields Tr75. The cast is
   * needed because the range hands back a general enum.
   */
  public static final BResetSensorStagedInputSourceEnum make(int ordinal) {
    return (BResetSensorStagedInputSourceEnum)Unconfigured.getRange().get(ordinal, false);
  }

  /**
   * Resolves a value by its tag text in the same range and casts it to this class.
   */
  public static final BResetSensorStagedInputSourceEnum make(String tag) {
    return (BResetSensorStagedInputSourceEnum)Unconfigured.getRange().get(tag);
  }

  /**
   * Private so the twenty constants above are the only instances; the ordinal is passed to the
   * frozen-enum base.
   */
  private BResetSensorStagedInputSourceEnum(int ordinal) {
    super(ordinal);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public final Type getType() { return TYPE; }

  /**
   * Registers this class with the Niagara type system; getType returns this same object for every
   * instance.
   */
  public final static Type TYPE = Sys.loadType(BResetSensorStagedInputSourceEnum.class);

}
