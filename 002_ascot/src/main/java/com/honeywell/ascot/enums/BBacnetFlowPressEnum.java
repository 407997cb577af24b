package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetFlowPressEnum helps define the Enumeration of Flow Pressure points.
 **/
public final class BBacnetFlowPressEnum extends BFrozenEnum { 

  /**
  * Live on-board Pressure
  **/
  public static final int PRESS_ON_BRDOUT_LIVE = 27;
  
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
   * Flow Pressure ENUM : Live on-board Pressure
   */
  public static final BBacnetFlowPressEnum PressOnBrdoutLive = new BBacnetFlowPressEnum(PRESS_ON_BRDOUT_LIVE);

  /**
   * Flow Pressure ENUM : UI 1 loop
   */
  public static final BBacnetFlowPressEnum UI_1outLive = new BBacnetFlowPressEnum(UI_1OUT_LIVE);

  /**
   * Flow Pressure ENUM : UI 2 loop
   */
  public static final BBacnetFlowPressEnum UI_2outLive = new BBacnetFlowPressEnum(UI_2OUT_LIVE);

  /**
   * Flow Pressure ENUM : UI 3 loop
   */
  public static final BBacnetFlowPressEnum UI_3outLive = new BBacnetFlowPressEnum(UI_3OUT_LIVE);

  /**
   * Flow Pressure ENUM : UI 4 loop
   */
  public static final BBacnetFlowPressEnum UI_4outLive = new BBacnetFlowPressEnum(UI_4OUT_LIVE);

  /**
   * Flow Pressure ENUM : Undefined
   */
  public static final BBacnetFlowPressEnum Undefined = new BBacnetFlowPressEnum(UNDEFINED);

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  /**
   * The array name resolves to this class. The six constants are built before TYPE.
   */
  public static final Type TYPE = Sys.loadType(loadClass("[Lcom.honeywell.ascot.enums.BBacnetFlowPressEnum;", false));
  /**
   * DEFAULT is PressOnBrdoutLive, ordinal 27, which is not ordinal 0. It must stay below that
   * declaration.
   */
  public static final BBacnetFlowPressEnum DEFAULT = PressOnBrdoutLive;

  // Make method
  public static final BBacnetFlowPressEnum make(int ordinal) { return (BBacnetFlowPressEnum)PressOnBrdoutLive.getRange().get(ordinal, false); }
  /**
   * The range is shared through PressOnBrdoutLive. The valid ordinals are 0 to 3, 27 and 255, so
   * gaps such as 4 to 26 have no constant.
   */
  public static final BBacnetFlowPressEnum make(String tag) { return (BBacnetFlowPressEnum)PressOnBrdoutLive.getRange().get(tag); }

  // Private constructor
  private BBacnetFlowPressEnum(int ordinal) { super(ordinal); }


//////////////////////////////////////////////////////////////////////////
// Class initialization
//////////////////////////////////////////////////////////////////////////
  // Loads the named class; when object is false, returns the component type of the array class
  static Class loadClass(String classes, boolean object)
  {
    // ClassNotFoundException is rethrown as NoClassDefFoundError and aborts class initialization.
    try { 
        // The name must be a binary name in the "[L...;" array form.
        Class c = Class.forName(classes);
        // getComponentType gives this enum class from its array class. It is null for non-array
        // input.
        return object ? c : c.getComponentType();
    } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
