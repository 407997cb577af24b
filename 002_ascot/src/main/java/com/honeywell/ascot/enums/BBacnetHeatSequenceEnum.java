package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetHeatSequenceEnum helps define the Enumeration of Heat Sequences.
 **/
public final class BBacnetHeatSequenceEnum extends BFrozenEnum { 

  /**
  * Reheat Only
  **/
  public static final int REHEAT_ONLY = 0;
  /**
  * Peripheral Then Reheat
  **/
  public static final int PERIPHERAL_THEN_REHEAT = 1;
  /**
  * Reheat Then Peripheral 
  **/
  public static final int REHEAT_THEN_PERIPHERAL = 2;
  /**
  * Reheat Peripheral, and then Reheat Airflow
  **/
  public static final int REHEAT_PERIPHERAL_THEN_REHEAT_AIRFLOW = 3;
  /**
  * Peripheral Only
  **/
  public static final int PERIPHERAL_ONLY = 4;
  
  /**
   * Heat Sequence ENUM : Reheat Only
   */
  public static final BBacnetHeatSequenceEnum ReheatOnly = new BBacnetHeatSequenceEnum(REHEAT_ONLY);

  /**
   * Heat Sequence ENUM : Peripheral Then Reheat
   */
  public static final BBacnetHeatSequenceEnum PeripheralThenReheat = new BBacnetHeatSequenceEnum(PERIPHERAL_THEN_REHEAT);

  /**
   * Heat Sequence ENUM : Reheat Then Peripheral
   */
  public static final BBacnetHeatSequenceEnum ReheatThenPeripheral = new BBacnetHeatSequenceEnum(REHEAT_THEN_PERIPHERAL);

  /**
   * Heat Sequence ENUM : Reheat Peripheral, and then Reheat Airflow
   */
  public static final BBacnetHeatSequenceEnum ReheatPeripheralThenReheatAirflow = new BBacnetHeatSequenceEnum(REHEAT_PERIPHERAL_THEN_REHEAT_AIRFLOW);

  /**
   * Heat Sequence ENUM : Peripheral Only
   */
  public static final BBacnetHeatSequenceEnum PeripheralOnly = new BBacnetHeatSequenceEnum(PERIPHERAL_ONLY);


//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  /**
   * The array name resolves to this class. All five constants precede TYPE in static order.
   */
  public static final Type TYPE = Sys.loadType(loadClass("[Lcom.honeywell.ascot.enums.BBacnetHeatSequenceEnum;", false));
  /**
   * DEFAULT is ReheatOnly, ordinal 0, declared after it so it is not null when read.
   */
  public static final BBacnetHeatSequenceEnum DEFAULT = ReheatOnly;

  // Make method
  public static final BBacnetHeatSequenceEnum make(int ordinal) { return (BBacnetHeatSequenceEnum)ReheatOnly.getRange().get(ordinal, false); }
  /**
   * Lookups go through the range of ReheatOnly. The ordinals run contiguously from 0 to 4.
   */
  public static final BBacnetHeatSequenceEnum make(String tag) { return (BBacnetHeatSequenceEnum)ReheatOnly.getRange().get(tag); }

  // Private constructor
  private BBacnetHeatSequenceEnum(int ordinal) { super(ordinal); }


//////////////////////////////////////////////////////////////////////////
// Class initialization
//////////////////////////////////////////////////////////////////////////
  // Loads the named class; when object is false, returns the component type of the array class
  static Class loadClass(String classes, boolean object)
  {
    // A failed load is rethrown as NoClassDefFoundError, an Error that halts static
    // initialization.
    try { 
        // The binary "[L...;" array form is expected so the next line finds an element type.
        Class c = Class.forName(classes);
        // With object false the element class of the array is returned. A non-array name gives
        // null.
        return object ? c : c.getComponentType();
    } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
