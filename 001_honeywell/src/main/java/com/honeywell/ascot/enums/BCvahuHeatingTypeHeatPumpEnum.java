/*
 * Declares a frozen enumeration of auxiliary heat settings for heat pump equipment: None at
 * ordinal 0 as the default, then one to four staged values at ordinals 1 to 4. It matches the
 * staged part of the conventional heating enumeration but has no analog or floating value.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuHeatingTypeHeatPumpEnum defines the auxiliary heating of heat pump equipment
 * as None or 1 to 4 stages.
 */
public final class BCvahuHeatingTypeHeatPumpEnum
  extends BFrozenEnum
{

  public static final int NONE              = 0;
  /**
   * Each AUX_HEAT_STAGED ordinal equals its stage count, so AUX_HEAT_STAGED_2 is 2, and the range
   * has no gaps from 0 to 4.
   */
  public static final int AUX_HEAT_STAGED_1 = 1;
  public static final int AUX_HEAT_STAGED_2 = 2;
  public static final int AUX_HEAT_STAGED_3 = 3;
  public static final int AUX_HEAT_STAGED_4 = 4;

  public static final BCvahuHeatingTypeHeatPumpEnum None            = new BCvahuHeatingTypeHeatPumpEnum(NONE);
  public static final BCvahuHeatingTypeHeatPumpEnum Aux_Heat_Staged_1   = new BCvahuHeatingTypeHeatPumpEnum(AUX_HEAT_STAGED_1);
  public static final BCvahuHeatingTypeHeatPumpEnum Aux_Heat_Staged_2   = new BCvahuHeatingTypeHeatPumpEnum(AUX_HEAT_STAGED_2);
  public static final BCvahuHeatingTypeHeatPumpEnum Aux_Heat_Staged_3   = new BCvahuHeatingTypeHeatPumpEnum(AUX_HEAT_STAGED_3);
  public static final BCvahuHeatingTypeHeatPumpEnum Aux_Heat_Staged_4   = new BCvahuHeatingTypeHeatPumpEnum(AUX_HEAT_STAGED_4);

  public static final Type TYPE = Sys.loadType(BCvahuHeatingTypeHeatPumpEnum.class);
  public final Type getType() { return TYPE; }
  public static final BCvahuHeatingTypeHeatPumpEnum DEFAULT = None;

  /**
   * Ordinals outside 0 to 4 match no instance of this type.
   */
  public static final BCvahuHeatingTypeHeatPumpEnum make(int ordinal)
  {
    return (BCvahuHeatingTypeHeatPumpEnum)None.getRange().get(ordinal, false);
  }

  public static final BCvahuHeatingTypeHeatPumpEnum make(String tag)
  {
    return (BCvahuHeatingTypeHeatPumpEnum)None.getRange().get(tag);
  }

  private BCvahuHeatingTypeHeatPumpEnum(int ordinal) { super(ordinal); }

}
