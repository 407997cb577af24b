/*
 * Defines a closed set of ten frozen-enum values, each tied to a fixed integer ordinal, for use as
 * a Niagara property type. Code either refers to the static constants directly or resolves one
 * through a make overload. Each make overload looks the value up in the enum range reached through
 * an existing constant, and nothing outside this class can create further instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetMonitorSensorEnum extends BFrozenEnum
{

  /**
   * Private, so the constants below are the only instances and make always hands back one of them.
   */
  private BBacnetMonitorSensorEnum(int ordinal)
  {
    super(ordinal);
  }

  /**
   * Ordinals are not contiguous: the live inputs take 0 to 3 and the snapshots take 19, 20, 22, 23
   * and 27.
   */
  public static final int C7400S_TEMP_YSNAPSHOT = 19;
  public static final int C7400S_RHYSNAPSHOT = 22;
  public static final int UI_1OUT_LIVE = 0;
  public static final int UI_2OUT_LIVE = 1;
  public static final int UI_3OUT_LIVE = 2;
  public static final int UI_4OUT_LIVE = 3;
  public static final int ZIO_TEMP_YSNAPSHOT = 20;
  public static final int ZIO_RHYSNAPSHOT = 23;
  public static final int PRESS_ON_BRDOUT_LIVE = 27;
  /**
   * 255 sits well apart from the other ordinals and backs the Undefined constant.
   */
  public static final int UNDEFINED = 255;
  public static final BBacnetMonitorSensorEnum C7400sTempYSnapshot = new BBacnetMonitorSensorEnum(C7400S_TEMP_YSNAPSHOT);
  public static final BBacnetMonitorSensorEnum C7400sRHYSnapshot = new BBacnetMonitorSensorEnum(C7400S_RHYSNAPSHOT);
  public static final BBacnetMonitorSensorEnum UI_1outLive = new BBacnetMonitorSensorEnum(UI_1OUT_LIVE);
  public static final BBacnetMonitorSensorEnum UI_2outLive = new BBacnetMonitorSensorEnum(UI_2OUT_LIVE);
  public static final BBacnetMonitorSensorEnum UI_3outLive = new BBacnetMonitorSensorEnum(UI_3OUT_LIVE);
  public static final BBacnetMonitorSensorEnum UI_4outLive = new BBacnetMonitorSensorEnum(UI_4OUT_LIVE);
  public static final BBacnetMonitorSensorEnum ZioTempYSnapshot = new BBacnetMonitorSensorEnum(ZIO_TEMP_YSNAPSHOT);
  public static final BBacnetMonitorSensorEnum ZioRHYSnapshot = new BBacnetMonitorSensorEnum(ZIO_RHYSNAPSHOT);
  public static final BBacnetMonitorSensorEnum PressOnBrdoutLive = new BBacnetMonitorSensorEnum(PRESS_ON_BRDOUT_LIVE);
  public static final BBacnetMonitorSensorEnum Undefined = new BBacnetMonitorSensorEnum(UNDEFINED);

  /**
   * Must stay below C7400sTempYSnapshot, because Java runs static initializers in textual order
   * and moving this line above it would leave DEFAULT null.
   */
  public static final BBacnetMonitorSensorEnum DEFAULT = C7400sTempYSnapshot;

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetMonitorSensorEnum.class);

  /**
   * Factory method with ordinal.
   */
  public static final BBacnetMonitorSensorEnum make(int ordinal)
  {
    // Every constant reaches the same range, so C7400sTempYSnapshot serves only as a handle. The
    // result is an existing constant; for example, make(27) gives PressOnBrdoutLive.
    return (BBacnetMonitorSensorEnum)C7400sTempYSnapshot.getRange().get(ordinal, false);
  }

  /**
   * Factory method with tag.
   */
  public static final BBacnetMonitorSensorEnum make(String tag)
  {
    // Resolves by tag against the same range and casts the match back to this class.
    return (BBacnetMonitorSensorEnum)C7400sTempYSnapshot.getRange().get(tag);
  }

}
