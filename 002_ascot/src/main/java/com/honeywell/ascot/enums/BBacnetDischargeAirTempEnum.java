package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetDischargeAirTempEnum helps define the Enumeration of Discharge Air Temp points.
 **/
public final class BBacnetDischargeAirTempEnum extends BFrozenEnum { 

  /**
  * Discharge Air Temp snapshot
  **/
  public static final int NVI_DSCHRG_AIR_TEMP_TEMP_POUT_SNAPSHOT = 29;
  /**
  * C7400S Temp snapshot
  **/
  public static final int C7400S_TEMP_YSNAPSHOT = 19;
  /**
  * UI 1 loop
  **/
  public static final int UI_1OUT_LIVE = 0;
  /**
  * UI 2 loop
  **/
  public static final int UI_2OUT_LIVE = 1;
  /**
  * UI 3 loop
  **/
  public static final int UI_3OUT_LIVE = 2;
  /**
  * UI 4 loop
  **/
  public static final int UI_4OUT_LIVE = 3;
  /**
  * Undefined Item
  **/
  public static final int UNDEFINED = 255;

  /**
   * Discharge Air Temp ENUM : Discharge Air Temp snapshot
   */
  public static final BBacnetDischargeAirTempEnum nviDschrgAirTemp_tempPoutSnapshot = new BBacnetDischargeAirTempEnum(NVI_DSCHRG_AIR_TEMP_TEMP_POUT_SNAPSHOT);

  /**
   * Discharge Air Temp ENUM : C7400S Temp snapshot
   */
  public static final BBacnetDischargeAirTempEnum C7400sTempYSnapshot = new BBacnetDischargeAirTempEnum(C7400S_TEMP_YSNAPSHOT);

  /**
   * Discharge Air Temp ENUM : UI 1 loop
   */
  public static final BBacnetDischargeAirTempEnum UI_1outLive = new BBacnetDischargeAirTempEnum(UI_1OUT_LIVE);

  /**
   * Discharge Air Temp ENUM : UI 2 loop
   */
  public static final BBacnetDischargeAirTempEnum UI_2outLive = new BBacnetDischargeAirTempEnum(UI_2OUT_LIVE);

  /**
   * Discharge Air Temp ENUM : UI 3 loop
   */
  public static final BBacnetDischargeAirTempEnum UI_3outLive = new BBacnetDischargeAirTempEnum(UI_3OUT_LIVE);

  /**
   * Discharge Air Temp ENUM : UI 4 loop
   */
  public static final BBacnetDischargeAirTempEnum UI_4outLive = new BBacnetDischargeAirTempEnum(UI_4OUT_LIVE);

  /**
   * Discharge Air Temp ENUM : Undefined
   */
  public static final BBacnetDischargeAirTempEnum Undefined = new BBacnetDischargeAirTempEnum(UNDEFINED);

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  /**
   * The array form resolves to this class. TYPE comes after all seven constants in static order.
   */
  public static final Type TYPE = Sys.loadType(loadClass("[Lcom.honeywell.ascot.enums.BBacnetDischargeAirTempEnum;", false));
  /**
   * DEFAULT is the ordinal 29 constant, not ordinal 0. It is the first one declared, and the
   * declaration order differs from the ordinal order.
   */
  public static final BBacnetDischargeAirTempEnum DEFAULT = nviDschrgAirTemp_tempPoutSnapshot;

  // Make method
  public static final BBacnetDischargeAirTempEnum make(int ordinal) { return (BBacnetDischargeAirTempEnum)nviDschrgAirTemp_tempPoutSnapshot.getRange().get(ordinal, false); }
  /**
   * Lookups go through the range of the ordinal 29 constant. The valid ordinals are 0 to 3, 19, 29
   * and 255 only.
   */
  public static final BBacnetDischargeAirTempEnum make(String tag) { return (BBacnetDischargeAirTempEnum)nviDschrgAirTemp_tempPoutSnapshot.getRange().get(tag); }

  // Private constructor
  private BBacnetDischargeAirTempEnum(int ordinal) { super(ordinal); }


//////////////////////////////////////////////////////////////////////////
// Class initialization
//////////////////////////////////////////////////////////////////////////
  // Loads the named class; when object is false, returns the component type of the array class
  static Class loadClass(String classes, boolean object)
  {
    // A missing class is rethrown as NoClassDefFoundError, which stops static initialization.
    try { 
        // The "[L...;" binary array syntax is required so that a component type exists.
        Class c = Class.forName(classes);
        // With object false this returns the array's element class. A non-array name gives null.
        return object ? c : c.getComponentType();
    } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
