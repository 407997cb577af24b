package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetDigitalInputEnum helps define the Enumeration of Contact Input points.
 **/
public final class BBacnetDigitalInputEnum extends BFrozenEnum { 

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
   * Digital Input ENUM : UI 1 loop
   */
  public static final BBacnetDigitalInputEnum UI_1outLive = new BBacnetDigitalInputEnum(UI_1OUT_LIVE);

  /**
   * Digital Input ENUM : UI 2 loop
   */
  public static final BBacnetDigitalInputEnum UI_2outLive = new BBacnetDigitalInputEnum(UI_2OUT_LIVE);

  /**
   * Digital Input ENUM : UI 3 loop
   */
  public static final BBacnetDigitalInputEnum UI_3outLive = new BBacnetDigitalInputEnum(UI_3OUT_LIVE);

  /**
   * Digital Input ENUM : UI 4 loop
   */
  public static final BBacnetDigitalInputEnum UI_4outLive = new BBacnetDigitalInputEnum(UI_4OUT_LIVE);

  /**
   * Digital Input ENUM : Undefined
   */
  public static final BBacnetDigitalInputEnum Undefined = new BBacnetDigitalInputEnum(UNDEFINED);

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  /**
   * The array name resolves to this class. All five constants precede TYPE and are built before
   * it.
   */
  public static final Type TYPE = Sys.loadType(loadClass("[Lcom.honeywell.ascot.enums.BBacnetDigitalInputEnum;", false));
  /**
   * DEFAULT is UI_1outLive, ordinal 0, declared after that constant so it is never null at
   * initialization.
   */
  public static final BBacnetDigitalInputEnum DEFAULT = UI_1outLive;

  // Make method
  public static final BBacnetDigitalInputEnum make(int ordinal) { return (BBacnetDigitalInputEnum)UI_1outLive.getRange().get(ordinal, false); }
  /**
   * The range is shared through UI_1outLive. The ordinals are 0 to 3 plus 255, so values 4 to 254
   * have no constant.
   */
  public static final BBacnetDigitalInputEnum make(String tag) { return (BBacnetDigitalInputEnum)UI_1outLive.getRange().get(tag); }

  // Private constructor
  private BBacnetDigitalInputEnum(int ordinal) { super(ordinal); }


//////////////////////////////////////////////////////////////////////////
// Class initialization
//////////////////////////////////////////////////////////////////////////
  // Loads the named class; when object is false, returns the component type of the array class
  static Class loadClass(String classes, boolean object)
  {
    // ClassNotFoundException becomes NoClassDefFoundError, failing initialization of this class.
    try { 
        // This expects a binary name, here the "[L...;" array form of this enum.
        Class c = Class.forName(classes);
        // getComponentType turns the array class into this class. It returns null for a non-array
        // name.
        return object ? c : c.getComponentType();
    } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
