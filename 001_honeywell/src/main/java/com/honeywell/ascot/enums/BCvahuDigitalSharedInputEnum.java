/*
 * Enumerates what a shared digital input can be configured as: nothing, or one of twelve
 * functions. These are wall module override, occupancy sensor, fan status, free-cooling enable,
 * IAQ override, coil freeze, smoke alarm, dirty filter, shutdown, window switch, monitoring switch
 * and WSHP enable. Ordinals run contiguously from 0 to 12, and each int constant pairs with one
 * instance. Lookups by ordinal or tag all pass through the range reached via Undefined, which is
 * also DEFAULT.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Miscellaneous Digital Shared Input Configurations
 */
public final class BCvahuDigitalSharedInputEnum
  extends BFrozenEnum
{
  /**
   * Private constructor, so only the thirteen constants below exist; code can match a value
   * against these instances or against the int constants.
   */
  private BCvahuDigitalSharedInputEnum(int ordinal) { super(ordinal); }
  
  /**
   * Ordinals are fixed numbers used by make(int). A new function must take the next free value,
   * 13, because renumbering would make make(int) return a different function for the same number.
   */
  public static final  int UNDEFINED = 0; // None selected
  public static final int WM_OCC_OVERRIDE_INPUT_CFG = 1; // Wall Module Occ Up/Override Down
  public static final int OCC_SENSOR_INPUT_CFG = 2; // Occupancy Sensor Input
  public static final int FAN_STATUS_INPUT_CFG = 3; // Fan Status Input
  public static final int ECON_ENABLE_INPUT_CFG = 4; // Free Cooling Enable Input
  public static final int IAQ_OVERRIDE_INPUT_CFG = 5; // IAQ Override Input
  public static final int COIL_FREEZE_INPUT_CFG = 6; // Coil Freeze Stat Input
  public static final int SMOKE_ALARM_INPUT_CFG = 7; // Smoke Alarm Input
  public static final int DIRTY_FILTER_INPUT_CFG = 8; // Dirty Filter Input
  public static final int SHUTDOWN_INPUT_CFG = 9; // Shutdown Input
  public static final int WINDOW_OPEN_SENSOR_INPUT_CFG = 10; // Window Switch Input
  public static final int MONITOR_SWITCH_INPUT_CFG = 11; // Monitoring Switch Input
  public static final int WSHP_ENABLE_INPUT_CFG = 12; // WaterSourcePkg

  public static final BCvahuDigitalSharedInputEnum Undefined = new BCvahuDigitalSharedInputEnum(UNDEFINED); // 0
  public static final BCvahuDigitalSharedInputEnum wmOccOverrideInputCfg = new BCvahuDigitalSharedInputEnum(WM_OCC_OVERRIDE_INPUT_CFG); // 1
  public static final BCvahuDigitalSharedInputEnum occSensorInputCfg = new BCvahuDigitalSharedInputEnum(OCC_SENSOR_INPUT_CFG); // 2
  public static final BCvahuDigitalSharedInputEnum fanStatusInputCfg = new BCvahuDigitalSharedInputEnum(FAN_STATUS_INPUT_CFG); // 3
  public static final BCvahuDigitalSharedInputEnum econEnableInputCfg = new BCvahuDigitalSharedInputEnum(ECON_ENABLE_INPUT_CFG); // 4
  public static final BCvahuDigitalSharedInputEnum iaqOverrideInputCfg = new BCvahuDigitalSharedInputEnum(IAQ_OVERRIDE_INPUT_CFG); // 5
  public static final BCvahuDigitalSharedInputEnum coilFreezeInputCfg = new BCvahuDigitalSharedInputEnum(COIL_FREEZE_INPUT_CFG); // 6
  public static final BCvahuDigitalSharedInputEnum smokeAlarmInputCfg = new BCvahuDigitalSharedInputEnum(SMOKE_ALARM_INPUT_CFG); // 7
  public static final BCvahuDigitalSharedInputEnum dirtyFilterInputCfg = new BCvahuDigitalSharedInputEnum(DIRTY_FILTER_INPUT_CFG); // 8
  public static final BCvahuDigitalSharedInputEnum shutdownInputCfg = new BCvahuDigitalSharedInputEnum(SHUTDOWN_INPUT_CFG); // 9
  public static final BCvahuDigitalSharedInputEnum windowOpenSensorInputCfg = new BCvahuDigitalSharedInputEnum(WINDOW_OPEN_SENSOR_INPUT_CFG); // 10
  public static final BCvahuDigitalSharedInputEnum monitorSwitchInputCfg = new BCvahuDigitalSharedInputEnum(MONITOR_SWITCH_INPUT_CFG); // 11
  public static final BCvahuDigitalSharedInputEnum wshpEnableInputCfg = new BCvahuDigitalSharedInputEnum(WSHP_ENABLE_INPUT_CFG); // 12
  public static final Type TYPE = Sys.loadType(BCvahuDigitalSharedInputEnum.class);

  public final Type getType() { return TYPE; }

  public static final BCvahuDigitalSharedInputEnum make(int ordinal)
  {
    // For example, make(SMOKE_ALARM_INPUT_CFG) looks up 7 and returns smokeAlarmInputCfg.
    return (BCvahuDigitalSharedInputEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BCvahuDigitalSharedInputEnum make(String tag)
  {
    // Tag lookup on the same range; tags come from the instance field names, so renaming a field
    // such as smokeAlarmInputCfg changes the tag it answers to.
    return (BCvahuDigitalSharedInputEnum)Undefined.getRange().get(tag);
  }

  
  /**
   * Undefined is initialized earlier in textual order, so DEFAULT is not null.
   */
  public static final BCvahuDigitalSharedInputEnum DEFAULT = Undefined;
}
