package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetCustomSensorTypeEnum helps define the Enumeration of Custom Sensor Type.
 **/
public final class BBacnetCustomSensorTypeEnum extends BFrozenEnum { 

  /**
  * Voltage
  **/
  public static final int VOLTAGE = 0;
  /**
  * Resistive
  **/
  public static final int RESISTIVE = 1;
  /**
  * Undefined
  **/
  public static final int UNDEFINED = 255;

  /**
   * Custom Sensor Type ENUM : Voltage
   */
  public static final BBacnetCustomSensorTypeEnum Voltage = new BBacnetCustomSensorTypeEnum(VOLTAGE);

  /**
   * Custom Sensor Type ENUM : Resistive
   */
  public static final BBacnetCustomSensorTypeEnum Resistive = new BBacnetCustomSensorTypeEnum(RESISTIVE);

  /**
   * Custom Sensor Type ENUM : Undefined
   */
  public static final BBacnetCustomSensorTypeEnum Undefined = new BBacnetCustomSensorTypeEnum(UNDEFINED);

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  /**
   * The array form resolves to this class. TYPE follows the three constants in static order.
   */
  public static final Type TYPE = Sys.loadType(loadClass("[Lcom.honeywell.ascot.enums.BBacnetCustomSensorTypeEnum;", false));
  /**
   * DEFAULT is Voltage, ordinal 0, and is declared after it so it is not null.
   */
  public static final BBacnetCustomSensorTypeEnum DEFAULT = Voltage;

  // Make method
  public static final BBacnetCustomSensorTypeEnum make(int ordinal) { return (BBacnetCustomSensorTypeEnum)Voltage.getRange().get(ordinal, false); }
  /**
   * Lookups go through the range of Voltage. The ordinals are 0, 1 and 255, so values 2 to 254
   * have no constant.
   */
  public static final BBacnetCustomSensorTypeEnum make(String tag) { return (BBacnetCustomSensorTypeEnum)Voltage.getRange().get(tag); }

  // Private constructor
  private BBacnetCustomSensorTypeEnum(int ordinal) { super(ordinal); }


//////////////////////////////////////////////////////////////////////////
// Class initialization
//////////////////////////////////////////////////////////////////////////
  // Loads the named class; when object is false, returns the component type of the array class
  static Class loadClass(String classes, boolean object)
  {
    // A failed lookup is rethrown as NoClassDefFoundError and aborts static initialization.
    try { 
        // The name must use binary "[L...;" array syntax for the next step to yield an element
        // type.
        Class c = Class.forName(classes);
        // With object false the array's element class is returned. A non-array name gives null.
        return object ? c : c.getComponentType();
    } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
