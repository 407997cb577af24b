/*
 * Lists twenty-two integer-coded sensor kinds, ordinals 0 through 21, for a monitored input, as a
 * BFrozenEnum. Each public int is the ordinal of exactly one shared instance. Class initialisation
 * creates those instances, then resolves TYPE via classFor. DEFAULT and both make methods hand
 * back the same shared objects rather than new ones.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BMonitorSensorEnum
  extends BFrozenEnum
{

  /**
   * The ordinals run from 0 to 21 with no gaps; 1 to 11 carry the UI prefix, and 12 to 21 are two
   * blocks of five numbered channels.
   */
  public static final int UNDEFINED = 0;
  public static final int UI_20KNTC = 1;
  public static final int UI_CUSTOM_1 = 2;
  public static final int UI_CUSTOM_2 = 3;
  public static final int UI_VOLT = 4;
  public static final int UI_RH_0_10VDC = 5;
  public static final int UI_RH_2_10VDC = 6;
  public static final int UI_PRESS_QTR_IN_WC = 7;
  public static final int UI_PRESS_2_5IN_WC = 8;
  public static final int UI_PRESS_5IN_WC = 9;
  /**
   * The int UI_Co2 and the instance UI_CO2 differ only in letter case, and so do the int
   * UI_C7400ac and the instance UI_C7400AC. Match on the value when editing either one.
   */
  public static final int UI_Co2 = 10;
  public static final int UI_C7400ac = 11;
  /**
   * The temperature channels sit at 12 plus the channel index, so channel 3 is 15.
   */
  public static final int C7400S_TEMP_0 = 12;
  public static final int C7400S_TEMP_1 = 13;
  public static final int C7400S_TEMP_2 = 14;
  public static final int C7400S_TEMP_3 = 15;
  public static final int C7400S_TEMP_4 = 16;
  /**
   * The humidity channels mirror the temperature block one for one at 17 plus the channel index,
   * so channel 3 is 20.
   */
  public static final int C7400S_RH_0 = 17;
  public static final int C7400S_RH_1 = 18;
  public static final int C7400S_RH_2 = 19;
  public static final int C7400S_RH_3 = 20;
  public static final int C7400S_RH_4 = 21;
  
  public static final BMonitorSensorEnum Undefined = new BMonitorSensorEnum(UNDEFINED);
  public static final BMonitorSensorEnum UI_20Kntc = new BMonitorSensorEnum(UI_20KNTC);
  public static final BMonitorSensorEnum UI_Custom1 = new BMonitorSensorEnum(UI_CUSTOM_1);
  public static final BMonitorSensorEnum UI_Custom2 = new BMonitorSensorEnum(UI_CUSTOM_2);
  public static final BMonitorSensorEnum UI_Volt = new BMonitorSensorEnum(UI_VOLT);
  public static final BMonitorSensorEnum UI_RH_0_10vdc = new BMonitorSensorEnum(UI_RH_0_10VDC);
  public static final BMonitorSensorEnum UI_RH_2_10vdc = new BMonitorSensorEnum(UI_RH_2_10VDC);
  public static final BMonitorSensorEnum UI_PressQtrInWc = new BMonitorSensorEnum(UI_PRESS_QTR_IN_WC);
  public static final BMonitorSensorEnum UI_Press2_5inWc = new BMonitorSensorEnum(UI_PRESS_2_5IN_WC);
  public static final BMonitorSensorEnum UI_Press5inWc = new BMonitorSensorEnum(UI_PRESS_5IN_WC);
  public static final BMonitorSensorEnum UI_CO2 = new BMonitorSensorEnum(UI_Co2);
  public static final BMonitorSensorEnum UI_C7400AC = new BMonitorSensorEnum(UI_C7400ac);
  public static final BMonitorSensorEnum C7400sTemp_0 = new BMonitorSensorEnum(C7400S_TEMP_0);
  public static final BMonitorSensorEnum C7400sTemp_1 = new BMonitorSensorEnum(C7400S_TEMP_1);
  public static final BMonitorSensorEnum C7400sTemp_2 = new BMonitorSensorEnum(C7400S_TEMP_2);
  public static final BMonitorSensorEnum C7400sTemp_3 = new BMonitorSensorEnum(C7400S_TEMP_3);
  public static final BMonitorSensorEnum C7400sTemp_4 = new BMonitorSensorEnum(C7400S_TEMP_4);
  public static final BMonitorSensorEnum C7400sRH_0 = new BMonitorSensorEnum(C7400S_RH_0);
  public static final BMonitorSensorEnum C7400sRH_1 = new BMonitorSensorEnum(C7400S_RH_1);
  public static final BMonitorSensorEnum C7400sRH_2 = new BMonitorSensorEnum(C7400S_RH_2);
  public static final BMonitorSensorEnum C7400sRH_3 = new BMonitorSensorEnum(C7400S_RH_3);
  public static final BMonitorSensorEnum C7400sRH_4 = new BMonitorSensorEnum(C7400S_RH_4);
  

  static Class enumClass;
  /**
   * On first initialisation enumClass is null, so classFor converts the array-form name into this
   * class, which is cached and passed to Sys.loadType.
   */
  public static final Type TYPE = Sys.loadType(enumClass != null ? enumClass : (enumClass = classFor("[Lcom.honeywell.ascot.enums.BMonitorSensorEnum;", false)));
  public final Type getType() { return TYPE; }
  /**
   * DEFAULT is the very same object as Undefined, ordinal 0.
   */
  public static final BMonitorSensorEnum DEFAULT = Undefined;
  /**
   * Both lookups use the range of Undefined, which all twenty-two instances share; for example,
   * make(10) yields UI_CO2.
   */
  public static final BMonitorSensorEnum make(int ordinal) { return (BMonitorSensorEnum)Undefined.getRange().get(ordinal, false); }
  public static final BMonitorSensorEnum make(String tag) { return (BMonitorSensorEnum)Undefined.getRange().get(tag); }

  /**
   * The constructor is private, so only the declared constants exist, and make always resolves to
   * one of them.
   */
  private BMonitorSensorEnum(int ordinal) { super(ordinal); }

  // Loads the named class; unless array is set, the component type of the array class is returned
  static Class classFor(String className, boolean array)
  {
    try
    {
      // Class.forName on the array-form name loads the array class. getComponentType then yields
      // this enum, and a failure becomes an unchecked Error that TYPE's static initialiser can
      // propagate.
      Class c = Class.forName(className);
      if (array) return c;
      return c.getComponentType();
    }
    catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
