/*
 * Declares a frozen enumeration of three fan-command values, with ordinals 0 to 2 and None as the
 * default.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuFanCommandEnum defines the fan command as none, AUTO ON
 * or AUTO ON/OFF.
 */
public final class BCvahuFanCommandEnum
  extends BFrozenEnum
{

  public static final int NONE = 0;
  public static final int AUTO_ON = 1;
  public static final int AUTO_ON_OFF = 2;
  
  public static final BCvahuFanCommandEnum None = new BCvahuFanCommandEnum(NONE);
  public static final BCvahuFanCommandEnum AutoOn = new BCvahuFanCommandEnum(AUTO_ON);
  public static final BCvahuFanCommandEnum AutoOnOff = new BCvahuFanCommandEnum(AUTO_ON_OFF);

  public static final Type TYPE = Sys.loadType(BCvahuFanCommandEnum.class);
  public final Type getType() { return TYPE; }
  public static final BCvahuFanCommandEnum DEFAULT = None;

  /**
   * Resolves an ordinal such as AUTO_ON (1) to the shared AutoOn instance through the range
   * reached from None; no new instance is created.
   */
  public static final BCvahuFanCommandEnum make(int ordinal)
  {
    return (BCvahuFanCommandEnum)None.getRange().get(ordinal, false);
  }

  /**
   * Tag lookup goes through the same range, so both overloads hand back the same shared objects.
   */
  public static final BCvahuFanCommandEnum make(String tag)
  {
    return (BCvahuFanCommandEnum)None.getRange().get(tag);
  }

  private BCvahuFanCommandEnum(int ordinal) { super(ordinal); }

}
