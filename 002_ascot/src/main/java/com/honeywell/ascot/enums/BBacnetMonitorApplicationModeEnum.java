/*
 * Lists the HVAC modes a controller can report as a fixed Baja enum, one named instance for each
 * ordinal. Ordinals 0 through 9 run without gaps. The value that means no mode sits apart at 255,
 * so the ordinals 10 through 254 have no instance. The make methods turn a raw ordinal or a tag
 * into one of these shared instances. BacnetMonitoringTest, for example, expects a controller
 * value of 3 to come back as hvacCool.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen enum of the monitored application mode of a BACnet controller. The modes and ordinals are
 * those of BMonitorApplicationMode, except that "no mode" is 255, as the BACnet monitoring tag
 * table reads it, instead of -1.
 */
public final class BBacnetMonitorApplicationModeEnum
  extends BFrozenEnum
{
  /**
   * An ordinal number is the raw value the controller holds, so these numbers must not be
   * renumbered.
   */
  public static final int HVAC_AUTO = 0;
  public static final int HVAC_HEAT = 1;
  public static final int HVAC_MRNG_WRMUP = 2;
  public static final int HVAC_COOL = 3;
  public static final int HVAC_NIGHT_PURGE = 4;
  public static final int HVAC_PRE_COOL = 5;
  public static final int HVAC_OFF = 6;
  public static final int HVAC_TEST = 7;
  public static final int HVAC_EMERG_HEAT = 8;
  public static final int HVAC_FAN_ONLY = 9;
  /**
   * 255 is the one value outside the run from 0 to 9.
   */
  public static final int HVAC_NUL = 255;

  public static final BBacnetMonitorApplicationModeEnum hvacAuto = new BBacnetMonitorApplicationModeEnum(HVAC_AUTO);
  public static final BBacnetMonitorApplicationModeEnum hvacHeat = new BBacnetMonitorApplicationModeEnum(HVAC_HEAT);
  public static final BBacnetMonitorApplicationModeEnum hvacMrngWrmup = new BBacnetMonitorApplicationModeEnum(HVAC_MRNG_WRMUP);
  public static final BBacnetMonitorApplicationModeEnum hvacCool = new BBacnetMonitorApplicationModeEnum(HVAC_COOL);
  public static final BBacnetMonitorApplicationModeEnum hvacNightPurge = new BBacnetMonitorApplicationModeEnum(HVAC_NIGHT_PURGE);
  public static final BBacnetMonitorApplicationModeEnum hvacPreCool = new BBacnetMonitorApplicationModeEnum(HVAC_PRE_COOL);
  public static final BBacnetMonitorApplicationModeEnum hvacOff = new BBacnetMonitorApplicationModeEnum(HVAC_OFF);
  public static final BBacnetMonitorApplicationModeEnum hvacTest = new BBacnetMonitorApplicationModeEnum(HVAC_TEST);
  public static final BBacnetMonitorApplicationModeEnum hvacEmergHeat = new BBacnetMonitorApplicationModeEnum(HVAC_EMERG_HEAT);
  public static final BBacnetMonitorApplicationModeEnum hvacFanOnly = new BBacnetMonitorApplicationModeEnum(HVAC_FAN_ONLY);
  public static final BBacnetMonitorApplicationModeEnum hvacNul = new BBacnetMonitorApplicationModeEnum(HVAC_NUL);

  /**
   * Loaded after every instance field above, so the enum's range sees all eleven values.
   */
  public static final Type TYPE = Sys.loadType(BBacnetMonitorApplicationModeEnum.class);
  public final Type getType() { return TYPE; }

  /**
   * Every instance shares one range, so taking it from hvacHeat rather than hvacAuto makes no
   * difference to the result.
   */
  public static final BBacnetMonitorApplicationModeEnum make(int ordinal)
  {
    return (BBacnetMonitorApplicationModeEnum)hvacHeat.getRange().get(ordinal, false);
  }

  /**
   * Matches a tag such as "hvacCool", the tag BacnetMonitoringTest reads off the monitored mode.
   */
  public static final BBacnetMonitorApplicationModeEnum make(String tag)
  {
    return (BBacnetMonitorApplicationModeEnum)hvacHeat.getRange().get(tag);
  }

  private BBacnetMonitorApplicationModeEnum(int ordinal)
  {
    super(ordinal);
  }
}
