/*
 * Defines the seven air flow velocity sensor choices as a Niagara frozen enum, with Undefined at
 * ordinal 0 and the six sensor sources at 1 through 6. These ordinals differ from those of the
 * same-named values in BAnalogHardwareInputSourceEnum. There, UI_Press5inWc is 7 and ordinal 1 is
 * UI_TR2xSensor, so an ordinal from one type does not carry over to the other.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This enum contains the possible Air flow velocity Sensor that can get snapshot from
 */
public final class BAirFlowVelocitySensorEnum extends BFrozenEnum
{
  /*-
  class BAirFlowVelocitySensorEnum
  {
    enum
    {
      Undefined,
      UI_Press5inWc,
      UI_Press2_5inWc,
      UI_PressQtrInWc,
      UI_Custom1,
      UI_Custom2,
      PressOnBrdoutLive
    }
  }
  -*/

  public static final int UNDEFINED = 0;
  public static final int UI_PRESS_5IN_WC = 1;
  public static final int UI_PRESS_2_5IN_WC = 2;
  public static final int UI_PRESS_QTR_IN_WC = 3;
  public static final int UI_CUSTOM_1 = 4;
  public static final int UI_CUSTOM_2 = 5;
  public static final int PRESS_ON_BRDOUT_LIVE = 6;

  public static final BAirFlowVelocitySensorEnum Undefined = new BAirFlowVelocitySensorEnum(UNDEFINED);
  public static final BAirFlowVelocitySensorEnum UI_Press5inWc = new BAirFlowVelocitySensorEnum(UI_PRESS_5IN_WC);
  public static final BAirFlowVelocitySensorEnum UI_Press2_5inWc = new BAirFlowVelocitySensorEnum(UI_PRESS_2_5IN_WC);
  public static final BAirFlowVelocitySensorEnum UI_PressQtrInWc = new BAirFlowVelocitySensorEnum(UI_PRESS_QTR_IN_WC);
  public static final BAirFlowVelocitySensorEnum UI_Custom1 = new BAirFlowVelocitySensorEnum(UI_CUSTOM_1);
  public static final BAirFlowVelocitySensorEnum UI_Custom2 = new BAirFlowVelocitySensorEnum(UI_CUSTOM_2);
  public static final BAirFlowVelocitySensorEnum PressOnBrdoutLive = new BAirFlowVelocitySensorEnum(PRESS_ON_BRDOUT_LIVE);

  /**
   * Resolves an ordinal against the Undefined instance's range and casts it back, so make(6)
   * returns PressOnBrdoutLive.
   */
  public static final BAirFlowVelocitySensorEnum make(int ordinal)
  {
    return (BAirFlowVelocitySensorEnum)Undefined.getRange().get(ordinal, false);
  }

  /**
   * Looks the value up by tag in the same range, such as "UI_Custom2" for ordinal 5.
   */
  public static final BAirFlowVelocitySensorEnum make(String tag)
  {
    return (BAirFlowVelocitySensorEnum)Undefined.getRange().get(tag);
  }

  /**
   * Private so the seven static fields remain the only instances.
   */
  private BAirFlowVelocitySensorEnum(int ordinal)
  {
    super(ordinal);
  }

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAirFlowVelocitySensorEnum.class);
}
