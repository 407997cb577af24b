/*
 * Defines a fixed Niagara enumeration of sixteen values, ordinals 0 through 15, each created once
 * as a static singleton, with Undefined at ordinal 0. The int constants give the same ordinals as
 * compile-time ints. The make factories turn an ordinal or a tag back into the shared instance by
 * asking the range reached through Undefined. The static block resolves TYPE after all sixteen
 * instances exist and caches the enum's Class in cachedClass.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BZioGeneralInputToReportNetworkEnum extends BFrozenEnum
{
  public static final BZioGeneralInputToReportNetworkEnum Undefined = new BZioGeneralInputToReportNetworkEnum(0);

  public static final BZioGeneralInputToReportNetworkEnum UI_20Kntc = new BZioGeneralInputToReportNetworkEnum(1);

  public static final BZioGeneralInputToReportNetworkEnum UI_RH_0_10vdc = new BZioGeneralInputToReportNetworkEnum(2);

  public static final BZioGeneralInputToReportNetworkEnum UI_RH_2_10vdc = new BZioGeneralInputToReportNetworkEnum(3);

  public static final BZioGeneralInputToReportNetworkEnum UI_Press5inWc = new BZioGeneralInputToReportNetworkEnum(4);

  public static final BZioGeneralInputToReportNetworkEnum UI_Press2_5inWc = new BZioGeneralInputToReportNetworkEnum(5);

  public static final BZioGeneralInputToReportNetworkEnum UI_PressQtrInWc = new BZioGeneralInputToReportNetworkEnum(6);

  public static final BZioGeneralInputToReportNetworkEnum UI_Co2 = new BZioGeneralInputToReportNetworkEnum(7);

  public static final BZioGeneralInputToReportNetworkEnum C7400sRHYSnapshot = new BZioGeneralInputToReportNetworkEnum(8);

  public static final BZioGeneralInputToReportNetworkEnum C7400sTempYSnapshot = new BZioGeneralInputToReportNetworkEnum(9);

  public static final BZioGeneralInputToReportNetworkEnum ZioRHYSnapshot = new BZioGeneralInputToReportNetworkEnum(10);

  public static final BZioGeneralInputToReportNetworkEnum ZioTempYSnapshot = new BZioGeneralInputToReportNetworkEnum(11);

  public static final BZioGeneralInputToReportNetworkEnum UI_Volt = new BZioGeneralInputToReportNetworkEnum(12);

  public static final BZioGeneralInputToReportNetworkEnum UI_Custom1 = new BZioGeneralInputToReportNetworkEnum(13);

  public static final BZioGeneralInputToReportNetworkEnum UI_Custom2 = new BZioGeneralInputToReportNetworkEnum(14);

  public static final BZioGeneralInputToReportNetworkEnum PressOnBrdoutLive = new BZioGeneralInputToReportNetworkEnum(15);

  /**
   * Each int must equal its instance's constructor ordinal. For example, UI_CO_2 is 7 and make(7)
   * yields UI_Co2, so renumbering only one side would make make(int) return a value other than the
   * one the constant names.
   */
  public static final int UNDEFINED = 0;
  public static final int UI_20KNTC = 1;
  public static final int UI_RH_0_10VDC = 2;
  public static final int UI_RH_2_10VDC = 3;
  public static final int UI_PRESS_5IN_WC = 4;
  public static final int UI_PRESS_2_5IN_WC = 5;
  public static final int UI_PRESS_QTR_IN_WC = 6;
  public static final int UI_CO_2 = 7;
  public static final int C7400S_RHYSNAPSHOT = 8;
  public static final int C7400S_TEMP_YSNAPSHOT = 9;
  public static final int ZIO_RHYSNAPSHOT = 10;
  public static final int ZIO_TEMP_YSNAPSHOT = 11;
  public static final int UI_VOLT = 12;
  public static final int UI_CUSTOM_1 = 13;
  public static final int UI_CUSTOM_2 = 14;
  public static final int PRESS_ON_BRDOUT_LIVE = 15;
  public static final Type TYPE;
  static Class cachedClass;

  /**
   * Returns the Type set once in the static block; every instance shares it.
   */
  public final Type getType()
  {
    return TYPE;
  }

  /**
   * Looks the ordinal up in the range shared by all instances, reached through Undefined; for
   * example, make(15) returns PressOnBrdoutLive.
   */
  public static final BZioGeneralInputToReportNetworkEnum make(int ordinal)
  {
    return (BZioGeneralInputToReportNetworkEnum)Undefined.getRange().get(ordinal, false);
  }

  /**
   * Resolves a tag name through the same range instead of an ordinal.
   */
  public static final BZioGeneralInputToReportNetworkEnum make(String tag) {
    return (BZioGeneralInputToReportNetworkEnum)Undefined.getRange().get(tag);
  }

  private BZioGeneralInputToReportNetworkEnum(int ordinal) {
    super(ordinal); } 
  // Loads the named class; when toArrayType is false, the component type of the named array class is returned
  static Class loadClass(String tag, boolean toArrayType) { try { Class tagClass = Class.forName(tag);
      // The static block passes false with the array class name, so this returns the component
      // type, which is this enum class itself. The block stores it in cachedClass so that later
      // loads reuse it.
      return toArrayType ? tagClass : tagClass.getComponentType(); } catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage()); } 
  }

  static { TYPE = Sys.loadType(cachedClass != null ? cachedClass : 
      (cachedClass = loadClass("[Lcom.honeywell.ascot.enums.BZioGeneralInputToReportNetworkEnum;", false))); }

}
