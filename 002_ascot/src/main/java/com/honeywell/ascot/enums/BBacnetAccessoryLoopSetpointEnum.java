package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetAccessoryLoopSetpointEnum helps define the Enumeration of Accessory Loop Setpoint.
 **/
public final class BBacnetAccessoryLoopSetpointEnum extends BFrozenEnum { 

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
  * Heating Setpoint
  **/
  public static final int HTG_SPOUTPUTSNAPSHOT = 38;
  /**
  * Cooling Setpoint
  **/
  public static final int CLG_SPYSNAPSHOT = 39;
  /**
  * Free 1 Mod Level Percent
  **/
  public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT = 36;
  /**
  * Wall Module Center Setpoint
  **/
  public static final int WALL_MOD_CNTR_SPYSNAPSHOT = 40;
  /**
  * Undefined Item
  **/
  public static final int UNDEFINED = 255;

  /**
   * Accessory Loop Setpoint ENUM : UI 1 loop
   */
  public static final BBacnetAccessoryLoopSetpointEnum UI_1outLive = new BBacnetAccessoryLoopSetpointEnum(UI_1OUT_LIVE);

  /**
   * Accessory Loop Setpoint ENUM : UI 2 loop
   */
  public static final BBacnetAccessoryLoopSetpointEnum UI_2outLive = new BBacnetAccessoryLoopSetpointEnum(UI_2OUT_LIVE);

  /**
   * Accessory Loop Setpoint ENUM : UI 3 loop
   */
  public static final BBacnetAccessoryLoopSetpointEnum UI_3outLive = new BBacnetAccessoryLoopSetpointEnum(UI_3OUT_LIVE);

  /**
   * Accessory Loop Setpoint ENUM : UI 4 loop
   */
  public static final BBacnetAccessoryLoopSetpointEnum UI_4outLive = new BBacnetAccessoryLoopSetpointEnum(UI_4OUT_LIVE);

  /**
   * Accessory Loop Setpoint ENUM : Heating Setpoint
   */
  public static final BBacnetAccessoryLoopSetpointEnum HtgSPOUTPUTSnapshot = new BBacnetAccessoryLoopSetpointEnum(HTG_SPOUTPUTSNAPSHOT);

  /**
   * Accessory Loop Setpoint ENUM : Cooling Setpoint
   */
  public static final BBacnetAccessoryLoopSetpointEnum ClgSPYSnapshot = new BBacnetAccessoryLoopSetpointEnum(CLG_SPYSNAPSHOT);

  /**
   * Accessory Loop Setpoint ENUM : Free 1 Mod Level Percent
   */
  public static final BBacnetAccessoryLoopSetpointEnum nviFree1Mod_levPercentoutSnapshot = new BBacnetAccessoryLoopSetpointEnum(NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT);

  /**
   * Accessory Loop Setpoint ENUM : Wall Module Center Setpoint
   */
  public static final BBacnetAccessoryLoopSetpointEnum WallModCntrSPYSnapshot = new BBacnetAccessoryLoopSetpointEnum(WALL_MOD_CNTR_SPYSNAPSHOT);

  /**
   * Accessory Loop Setpoint ENUM : Undefined
   */
  public static final BBacnetAccessoryLoopSetpointEnum Undefined = new BBacnetAccessoryLoopSetpointEnum(UNDEFINED);

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  /**
   * The array name "[L...;" is resolved and, with object false, its component type is returned, so
   * this loads this same class. TYPE is declared after the enum constants, so Java's textual
   * static order builds every constant before TYPE is set.
   */
  public static final Type TYPE = Sys.loadType(loadClass("[Lcom.honeywell.ascot.enums.BBacnetAccessoryLoopSetpointEnum;", false));
  /**
   * DEFAULT reuses the constant for ordinal 0 and creates no new instance. It must stay below the
   * constants it refers to, or it would be read as null during class initialization.
   */
  public static final BBacnetAccessoryLoopSetpointEnum DEFAULT = UI_1outLive;

  // Make method
  public static final BBacnetAccessoryLoopSetpointEnum make(int ordinal) { return (BBacnetAccessoryLoopSetpointEnum)UI_1outLive.getRange().get(ordinal, false); }
  /**
   * Lookups go through the range of UI_1outLive. Every constant shares that range, so any instance
   * would serve. The ordinals are not contiguous, running 0 to 3, then 36, 38, 39, 40 and 255, so
   * nearby integers have no entry.
   */
  public static final BBacnetAccessoryLoopSetpointEnum make(String tag) { return (BBacnetAccessoryLoopSetpointEnum)UI_1outLive.getRange().get(tag); }

  // Private constructor
  private BBacnetAccessoryLoopSetpointEnum(int ordinal) { super(ordinal); }


//////////////////////////////////////////////////////////////////////////
// Class initialization
//////////////////////////////////////////////////////////////////////////
  // Loads the named class; when object is false, returns the component type of the array class
  static Class loadClass(String classes, boolean object)
  {
    // Any ClassNotFoundException is rethrown as NoClassDefFoundError, which fails the static
    // initializer of this class.
    try { 
        // The name must be a binary class name. For array form it needs a leading "[L" and a
        // trailing ";", or the component-type step below gets no element type.
        Class c = Class.forName(classes);
        // For an array class this returns its element class. For a non-array class
        // getComponentType returns null, so object=false only suits array names.
        return object ? c : c.getComponentType();
    } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
