/*
 * Defines the analog hardware input sources as a Niagara frozen enum whose ordinals are not
 * contiguous. Ordinals 0 through 13 cover the local inputs plus MainApplicationOutput, SharedInput
 * and Undefined, and the three snapshot sources sit at 19, 22 and 36. Undefined is therefore 13,
 * not 0 as in the other enums of this package. UI_20Kntc, at ordinal 0, is the instance the make
 * methods use to reach the range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This enum contains the Analog hardware inputs source that can get snapshot from
 */
public final class BAnalogHardwareInputSourceEnum extends BFrozenEnum
{
  /*-
  class BAnalogHardwareInputSourceEnum
  {
    enum
    {
      UI_20Kntc = 0,
      UI_TR2xSensor = 1,
      UI_Custom1 = 2,
      UI_Custom2 = 3,
      UI_RH_0_10vdc = 4,
      UI_RH_2_10vdc = 5,
      UI_Co2 = 6,
      UI_Press5inWc = 7,
      UI_Press2_5inWc = 8,
      UI_PressQtrInWc = 9,
      UI_Volt = 10,
      MainApplicationOutput = 11,
      SharedInput = 12,
      Undefined = 13,
      C7400sTempYSnapshot = 19,
      C7400sRHYSnapshot = 22,
      nviFree1Mod_levPercentoutSnapshot = 36
    }
  }
  -*/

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
  /**
   * The snapshot constants are declared ahead of ordinals 11 to 13, but each carries an explicit
   * value, so declaration order does not change any ordinal. No value is declared for 14 to 18,
   * 20, 21 or 23 to 35.
   */
  public static final int C7400S_TEMP_YSNAPSHOT = 19;
  public static final int C7400S_RHYSNAPSHOT = 22;
  public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT = 36;
  /**
   * These three continue directly after UI_Volt at 10, which is why Undefined lands on 13.
   */
  public static final int MAIN_APPLICATION_OUTPUT = 11;
  public static final int SHARED_INPUT = 12;
  public static final int UNDEFINED = 13;

  public static final BAnalogHardwareInputSourceEnum UI_20Kntc = new BAnalogHardwareInputSourceEnum(UI_20KNTC);
  public static final BAnalogHardwareInputSourceEnum UI_TR2xSensor = new BAnalogHardwareInputSourceEnum(UI_TR2X_SENSOR);
  public static final BAnalogHardwareInputSourceEnum UI_Custom1 = new BAnalogHardwareInputSourceEnum(UI_CUSTOM_1);
  public static final BAnalogHardwareInputSourceEnum UI_Custom2 = new BAnalogHardwareInputSourceEnum(UI_CUSTOM_2);
  public static final BAnalogHardwareInputSourceEnum UI_RH_0_10vdc = new BAnalogHardwareInputSourceEnum(UI_RH_0_10VDC);
  public static final BAnalogHardwareInputSourceEnum UI_RH_2_10vdc = new BAnalogHardwareInputSourceEnum(UI_RH_2_10VDC);
  public static final BAnalogHardwareInputSourceEnum UI_Co2 = new BAnalogHardwareInputSourceEnum(UI_CO_2);
  public static final BAnalogHardwareInputSourceEnum UI_Press5inWc = new BAnalogHardwareInputSourceEnum(UI_PRESS_5IN_WC);
  public static final BAnalogHardwareInputSourceEnum UI_Press2_5inWc = new BAnalogHardwareInputSourceEnum(UI_PRESS_2_5IN_WC);
  public static final BAnalogHardwareInputSourceEnum UI_PressQtrInWc = new BAnalogHardwareInputSourceEnum(UI_PRESS_QTR_IN_WC);
  public static final BAnalogHardwareInputSourceEnum UI_Volt = new BAnalogHardwareInputSourceEnum(UI_VOLT);
  public static final BAnalogHardwareInputSourceEnum C7400sTempYSnapshot = new BAnalogHardwareInputSourceEnum(C7400S_TEMP_YSNAPSHOT);
  public static final BAnalogHardwareInputSourceEnum C7400sRHYSnapshot = new BAnalogHardwareInputSourceEnum(C7400S_RHYSNAPSHOT);
  public static final BAnalogHardwareInputSourceEnum nviFree1Mod_levPercentoutSnapshot = new BAnalogHardwareInputSourceEnum(NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT);
  public static final BAnalogHardwareInputSourceEnum MainApplicationOutput = new BAnalogHardwareInputSourceEnum(MAIN_APPLICATION_OUTPUT);
  public static final BAnalogHardwareInputSourceEnum SharedInput = new BAnalogHardwareInputSourceEnum(SHARED_INPUT);
  public static final BAnalogHardwareInputSourceEnum Undefined = new BAnalogHardwareInputSourceEnum(UNDEFINED);

  /**
   * Only the seventeen declared ordinals correspond to a value, so arguments such as 14 or 20
   * match none. make(13) maps to Undefined, and make(36) maps to
   * nviFree1Mod_levPercentoutSnapshot.
   */
  public static final BAnalogHardwareInputSourceEnum make(int ordinal)
  {
    return (BAnalogHardwareInputSourceEnum)UI_20Kntc.getRange().get(ordinal, false);
  }

  /**
   * Tag lookup does not depend on the numeric gaps, so "C7400sRHYSnapshot" reaches ordinal 22
   * directly.
   */
  public static final BAnalogHardwareInputSourceEnum make(String tag)
  {
    return (BAnalogHardwareInputSourceEnum)UI_20Kntc.getRange().get(tag);
  }

  /**
   * Private, so only the seventeen instances above exist.
   */
  private BAnalogHardwareInputSourceEnum(int ordinal)
  {
    super(ordinal);
  }

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAnalogHardwareInputSourceEnum.class);
}
