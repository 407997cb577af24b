/*
 * Declares a frozen enumeration of three fan modes with ordinals 0 to 2. Unlike the command and
 * economizer enumerations, it has no None value, so the default is Continuous at ordinal 0.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuFanModeEnum defines the fan mode as Continuous, Auto
 * or Local Fan Switch. There is no None.
 */
public final class BCvahuFanModeEnum
  extends BFrozenEnum
{

  public static final int CONTINUOUS      = 0;
  public static final int AUTO            = 1;
  public static final int LOCAL_FAN_SWITCH = 2;

  public static final BCvahuFanModeEnum Continuous  = new BCvahuFanModeEnum(CONTINUOUS);
  public static final BCvahuFanModeEnum Auto  = new BCvahuFanModeEnum(AUTO);
  public static final BCvahuFanModeEnum LocalFanSwitch  = new BCvahuFanModeEnum(LOCAL_FAN_SWITCH);

  public static final Type TYPE = Sys.loadType(BCvahuFanModeEnum.class);
  public final Type getType() { return TYPE; }
  public static final BCvahuFanModeEnum DEFAULT = Continuous;

  /**
   * Maps an ordinal to its shared instance by looking it up in the range reached from the
   * Continuous instance; for example, 2 yields LocalFanSwitch.
   */
  public static final BCvahuFanModeEnum make(int ordinal)
  {
    return (BCvahuFanModeEnum)Continuous.getRange().get(ordinal, false);
  }

  public static final BCvahuFanModeEnum make(String tag)
  {
    return (BCvahuFanModeEnum)Continuous.getRange().get(tag);
  }

  private BCvahuFanModeEnum(int ordinal) { super(ordinal); }

}
