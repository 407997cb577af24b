/*
 * Declares a frozen enumeration of seven heating configurations for conventional equipment, with
 * None at ordinal 0 as the default. Ordinals 1 to 4 are the staged values, each ordinal equal to
 * its stage count, followed by analog at 5 and floating at 6. Both make overloads return the
 * shared instances found in the range reached from None.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuHeatingTypeConvEnum defines the heating type of conventional equipment
 * as None, 1 to 4 heating stages, analog heat or floating heat.
 */
public final class BCvahuHeatingTypeConvEnum
  extends BFrozenEnum
{

  public static final int NONE         = 0;
  /**
   * Because each staged ordinal equals its stage count, a value such as HEATING_STAGED_3 (3)
   * carries its stage number directly; inserting a value before the staged ones would break that
   * match.
   */
  public static final int HEATING_STAGED_1 = 1;
  public static final int HEATING_STAGED_2 = 2;
  public static final int HEATING_STAGED_3 = 3;
  public static final int HEATING_STAGED_4 = 4;
  public static final int ANALOG_HEAT = 5;
  public static final int FLOATING_HEAT = 6;

  public static final BCvahuHeatingTypeConvEnum None    = new BCvahuHeatingTypeConvEnum(NONE);
  public static final BCvahuHeatingTypeConvEnum Heating_Staged_1    = new BCvahuHeatingTypeConvEnum(HEATING_STAGED_1);
  public static final BCvahuHeatingTypeConvEnum Heating_Staged_2    = new BCvahuHeatingTypeConvEnum(HEATING_STAGED_2);
  public static final BCvahuHeatingTypeConvEnum Heating_Staged_3    = new BCvahuHeatingTypeConvEnum(HEATING_STAGED_3);
  public static final BCvahuHeatingTypeConvEnum Heating_Staged_4    = new BCvahuHeatingTypeConvEnum(HEATING_STAGED_4);
  public static final BCvahuHeatingTypeConvEnum AnalogHeat     = new BCvahuHeatingTypeConvEnum(ANALOG_HEAT);
  public static final BCvahuHeatingTypeConvEnum FloatingHeat     = new BCvahuHeatingTypeConvEnum(FLOATING_HEAT);

  public static final Type TYPE = Sys.loadType(BCvahuHeatingTypeConvEnum.class);
  public final Type getType() { return TYPE; }
  public static final BCvahuHeatingTypeConvEnum DEFAULT = None;

  public static final BCvahuHeatingTypeConvEnum make(int ordinal)
  {
    return (BCvahuHeatingTypeConvEnum)None.getRange().get(ordinal, false);
  }

  public static final BCvahuHeatingTypeConvEnum make(String tag)
  {
    return (BCvahuHeatingTypeConvEnum)None.getRange().get(tag);
  }

  private BCvahuHeatingTypeConvEnum(int ordinal) { super(ordinal); }

}
