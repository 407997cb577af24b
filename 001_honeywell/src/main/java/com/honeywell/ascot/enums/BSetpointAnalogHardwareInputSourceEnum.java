/*
 * Fixed Niagara enum of fifteen values for a setpoint analog hardware input source setting. The
 * ordinals run 0 through 13, plus one outlier at 34. Each instance has a matching int constant for
 * switching on getOrdinal(). The make factories look values up in the range reached via UI_20Kntc,
 * the ordinal-0 entry. Declaration order and ordinal order differ here, so code must rely on
 * ordinals, not on position.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSetpointAnalogHardwareInputSourceEnum extends BFrozenEnum {

  ///////////////////////////////////////////////////////////
  // Enum Ranges
  ///////////////////////////////////////////////////////////

  public static final BSetpointAnalogHardwareInputSourceEnum UI_20Kntc = new BSetpointAnalogHardwareInputSourceEnum(0);
  public static final BSetpointAnalogHardwareInputSourceEnum UI_TR2xSensor = new BSetpointAnalogHardwareInputSourceEnum(1);
  public static final BSetpointAnalogHardwareInputSourceEnum UI_Custom1 = new BSetpointAnalogHardwareInputSourceEnum(2);
  public static final BSetpointAnalogHardwareInputSourceEnum UI_Custom2 = new BSetpointAnalogHardwareInputSourceEnum(3);
  public static final BSetpointAnalogHardwareInputSourceEnum UI_RH_0_10vdc = new BSetpointAnalogHardwareInputSourceEnum(4);
  public static final BSetpointAnalogHardwareInputSourceEnum UI_RH_2_10vdc = new BSetpointAnalogHardwareInputSourceEnum(5);
  public static final BSetpointAnalogHardwareInputSourceEnum UI_Co2 = new BSetpointAnalogHardwareInputSourceEnum(6);
  public static final BSetpointAnalogHardwareInputSourceEnum UI_Press5inWc = new BSetpointAnalogHardwareInputSourceEnum(7);
  public static final BSetpointAnalogHardwareInputSourceEnum UI_Press2_5inWc = new BSetpointAnalogHardwareInputSourceEnum(8);
  public static final BSetpointAnalogHardwareInputSourceEnum UI_PressQtrInWc = new BSetpointAnalogHardwareInputSourceEnum(9);
  public static final BSetpointAnalogHardwareInputSourceEnum UI_Volt = new BSetpointAnalogHardwareInputSourceEnum(10);
  public static final BSetpointAnalogHardwareInputSourceEnum MainApplicationOutput = new BSetpointAnalogHardwareInputSourceEnum(11);
  public static final BSetpointAnalogHardwareInputSourceEnum SharedInput = new BSetpointAnalogHardwareInputSourceEnum(12);

  /**
   * Declared before Undefined but given ordinal 34, so it sits far outside the 0 to 13 run of the
   * other values.
   */
  public static final BSetpointAnalogHardwareInputSourceEnum nviFree1Mod_levPercentoutSnapshot =
          new BSetpointAnalogHardwareInputSourceEnum(34);

  /**
   * Undefined is ordinal 13, right after SharedInput (12). Code that treats ordinal 0 as unset
   * would get UI_20Kntc instead.
   */
  public static final BSetpointAnalogHardwareInputSourceEnum Undefined = new BSetpointAnalogHardwareInputSourceEnum(13);

  /**
   * These ints follow the instance list line for line; UNDEFINED is 13 and
   * NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT is 34, matching their instances.
   */
  public static final int UI_20KNTC = 0;
  public static final int UI_TR2X_SENSOR = 1;
  public static final int UI_CUSTOM_1 = 2;
  public static final int UI_CUSTOM_2 = 3;
  public static final int UI_RH_0_10VDC = 4;
  public static final int UI_RH_2_10VDC = 5;
  public static final int UI_CO_2 = 6;
  public static final int UI_PRESS_5IN_WC = 7;
  public static final int UI_PRESS_2_5IN_WC = 8;
  public static final int UI_PRESS_QTR_IN_WC = 9;
  public static final int UI_VOLT = 10;
  public static final int MAIN_APPLICATION_OUTPUT = 11;
  public static final int SHARED_INPUT = 12;
  public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT = 34;
  public static final int UNDEFINED = 13;

  /**
   * For example, make(13) returns Undefined, make(34) returns nviFree1Mod_levPercentoutSnapshot
   * and make(0) returns UI_20Kntc.
   */
  public static final BSetpointAnalogHardwareInputSourceEnum make(int ordinal) {
    return (BSetpointAnalogHardwareInputSourceEnum)UI_20Kntc.getRange().get(ordinal, false);
  }
  /**
   * Resolves a value by its tag text in the same range and casts it to this class.
   */
  public static final BSetpointAnalogHardwareInputSourceEnum make(String tag) {
    return (BSetpointAnalogHardwareInputSourceEnum)UI_20Kntc.getRange().get(tag);
  }

  /**
   * Private so the constants above are the only instances of this type.
   */
  private BSetpointAnalogHardwareInputSourceEnum(int ordinal) {
    super(ordinal);
  }


  ///////////////////////////////////////////////////////////
  // Type
  ///////////////////////////////////////////////////////////

  public final Type getType() { return TYPE; }

  /**
   * Registers this class with the Niagara type system; getType returns this same object for every
   * instance.
   */
  public final static Type TYPE = Sys.loadType(BSetpointAnalogHardwareInputSourceEnum.class);

}
