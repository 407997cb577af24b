/*
 * Declares a fixed Baja frozen enum of fourteen input kinds with contiguous ordinals 0 to 13,
 * starting at Undefined. make converts an ordinal or tag to one of those constants through the
 * type's range, reached from Undefined. The int constants repeat each ordinal so callers can
 * switch on them. TYPE is resolved once during class initialization and returned by getType for
 * every instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BGeneralInputToReportNetworkEnum
  extends BFrozenEnum
{
  private BGeneralInputToReportNetworkEnum(int ordinal) { super(ordinal); }
  
  public static final BGeneralInputToReportNetworkEnum Undefined = new BGeneralInputToReportNetworkEnum(0);
  public static final BGeneralInputToReportNetworkEnum UI_20Kntc = new BGeneralInputToReportNetworkEnum(1);
  public static final BGeneralInputToReportNetworkEnum UI_RH_0_10vdc = new BGeneralInputToReportNetworkEnum(2);
  public static final BGeneralInputToReportNetworkEnum UI_RH_2_10vdc = new BGeneralInputToReportNetworkEnum(3);
  /**
   * The three pressure choices appear here in the order 5, 2.5 and quarter inch at ordinals 4 to
   * 6, the reverse of BFilterStaticPressure, where they are 3, 2 and 1, so an ordinal does not
   * carry over between the two types.
   */
  public static final BGeneralInputToReportNetworkEnum UI_Press5inWc = new BGeneralInputToReportNetworkEnum(4);
  public static final BGeneralInputToReportNetworkEnum UI_Press2_5inWc = new BGeneralInputToReportNetworkEnum(5);
  public static final BGeneralInputToReportNetworkEnum UI_PressQtrInWc = new BGeneralInputToReportNetworkEnum(6);
  public static final BGeneralInputToReportNetworkEnum UI_Co2 = new BGeneralInputToReportNetworkEnum(7);
  public static final BGeneralInputToReportNetworkEnum UI_Custom1 = new BGeneralInputToReportNetworkEnum(8);
  public static final BGeneralInputToReportNetworkEnum UI_Custom2 = new BGeneralInputToReportNetworkEnum(9);
  /**
   * The two snapshot constants and the two after them extend the list past the custom entries at 8
   * and 9, running on to 13.
   */
  public static final BGeneralInputToReportNetworkEnum C7400sRHYSnapshot = new BGeneralInputToReportNetworkEnum(10);
  public static final BGeneralInputToReportNetworkEnum C7400sTempYSnapshot = new BGeneralInputToReportNetworkEnum(11);
  public static final BGeneralInputToReportNetworkEnum UI_Volt = new BGeneralInputToReportNetworkEnum(12);
  public static final BGeneralInputToReportNetworkEnum PressOnBrdoutLive = new BGeneralInputToReportNetworkEnum(13);
  
  /**
   * Each int must equal its constant's ordinal, for example UI_CO_2 and UI_Co2 are both 7 and
   * PRESS_ON_BRDOUT_LIVE and PressOnBrdoutLive are both 13.
   */
  public static final int UNDEFINED = 0;
  public static final int UI_20KNTC = 1;
  public static final int UI_RH_0_10VDC = 2;
  public static final int UI_RH_2_10VDC = 3;
  public static final int UI_PRESS_5IN_WC = 4;
  public static final int UI_PRESS_2_5IN_WC = 5;
  public static final int UI_PRESS_QTR_IN_WC = 6;
  public static final int UI_CO_2 = 7;
  public static final int UI_CUSTOM_1 = 8;
  public static final int UI_CUSTOM_2 = 9;
  public static final int C7400S_RHYSNAPSHOT = 10;
  public static final int C7400S_TEMP_YSNAPSHOT = 11;
  public static final int UI_VOLT = 12;
  public static final int PRESS_ON_BRDOUT_LIVE = 13;
  
  /**
   * Any ordinal from 0 to 13 returns its constant; numbers outside that span name none of the
   * declared constants.
   */
  public static final BGeneralInputToReportNetworkEnum make(int ordinal) { return (BGeneralInputToReportNetworkEnum)Undefined.getRange().get(ordinal, false); }
  
  /**
   * The tag lookup uses the same range as the ordinal lookup but passes no flag.
   */
  public static final BGeneralInputToReportNetworkEnum make(String tag) { return (BGeneralInputToReportNetworkEnum)Undefined.getRange().get(tag); }
  
  public final Type getType() { return TYPE; }
  
  static Class cachedClass = null;
  
  /**
   * cachedClass is null when this runs, so resolveClass loads the array class by its JVM name and
   * returns its component, this class, which Sys.loadType turns into the shared Type.
   */
  public static final Type TYPE = Sys.loadType(cachedClass == null ? (cachedClass = resolveClass("[Lcom.honeywell.ascot.enums.BGeneralInputToReportNetworkEnum;", false)) : cachedClass);
  
  // Loads the named class; unless keepArray is set, returns the component type of that array class
  static Class resolveClass(String className, boolean keepArray) { try { Class resolved = Class.forName(className); return keepArray ? resolved : resolved.getComponentType(); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
