/*
 * Lists the modes a device can be in: startup wait, heat, cool and off, then emergency heat, smoke
 * emergency, freeze protect, manual and fan-only. Each mode has an int ordinal and a singleton
 * instance. The ordinals are not contiguous, so the values 4 and 9 have no mode here. Lookup by
 * ordinal or tag runs through the class range reached via StartupWait, which is also DEFAULT.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuDeviceModeEnum
  extends BFrozenEnum
{
  private BCvahuDeviceModeEnum(int ordinal) { super(ordinal); }

  /**
   * Ordinals are fixed values, not positions: EMERG_HEAT is 5 and FAN_ONLY is 10, so a new mode
   * must take an unused number rather than renumber an existing one.
   */
  public static final int STARTUP_WAIT =   0;// Startup Wait
  public static final int HEAT = 1; // Enum for Heating
  public static final int COOL = 2; // Enum for Cooling
  public static final int OFF = 3; // Enum for Off
  public static final int EMERG_HEAT =   5; // Emergency Heat
  public static final int SMOKE_EMERGENCY =   6; // Smoke Emergency
  public static final int FREEZE_PROTECT =   7; // Freeze Protect Mode
  public static final int MANUAL =   8; // Manual Mode
  public static final int FAN_ONLY =   10; // Fan Only Mode
  
  public static final BCvahuDeviceModeEnum StartupWait =  new BCvahuDeviceModeEnum(STARTUP_WAIT);    
  public static final BCvahuDeviceModeEnum Heat = new BCvahuDeviceModeEnum(HEAT); // 1
  public static final BCvahuDeviceModeEnum Cool = new BCvahuDeviceModeEnum(COOL); // 2
  public static final BCvahuDeviceModeEnum Off = new BCvahuDeviceModeEnum(OFF); // 3
  public static final BCvahuDeviceModeEnum EmergHeat = new BCvahuDeviceModeEnum(EMERG_HEAT); // 5
  public static final BCvahuDeviceModeEnum SmokeEmergency = new BCvahuDeviceModeEnum(SMOKE_EMERGENCY); // 6
  public static final BCvahuDeviceModeEnum FreezeProtect = new BCvahuDeviceModeEnum(FREEZE_PROTECT); // 7
  public static final BCvahuDeviceModeEnum Manual = new BCvahuDeviceModeEnum(MANUAL); // 8
  public static final BCvahuDeviceModeEnum FanOnly = new BCvahuDeviceModeEnum(FAN_ONLY); // 10

  public static final Type TYPE = Sys.loadType(BCvahuDeviceModeEnum.class);

  public final Type getType() { return TYPE; }

  public static final BCvahuDeviceModeEnum make(int ordinal)
  {
    // Matches on the declared int, so make(10) gives FanOnly although it is the ninth constant; 4
    // and 9 match no constant in this class.
    return (BCvahuDeviceModeEnum)StartupWait.getRange().get(ordinal, false);
  }

  public static final BCvahuDeviceModeEnum make(String tag)
  {
    return (BCvahuDeviceModeEnum)StartupWait.getRange().get(tag);
  }


  /**
   * Set after StartupWait in textual order, so it holds that instance and is not null.
   */
  public static final BCvahuDeviceModeEnum DEFAULT = StartupWait;  
}
