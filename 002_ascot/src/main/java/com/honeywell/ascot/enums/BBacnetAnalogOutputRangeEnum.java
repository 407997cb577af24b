package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetAnalogOutputRangeEnum helps define the Enumeration of Analog Output ranges.
 **/
public final class BBacnetAnalogOutputRangeEnum extends BFrozenEnum { 

  /**
  * 0 - 10 vdc direct
  **/
  public static final int AO_0_10VDC_DIR = 0;
  /**
  * 0 - 10 vdc reverse
  **/
  public static final int AO_0_10VDC_REV = 1;
  /**
  * 2 - 10 vdc direct
  **/
  public static final int AO_2_10VDC_DIR = 2;
  /**
  * 2 - 10 vdc reverse
  **/
  public static final int AO_2_10VDC_REV = 3;
  /**
  * 0 - 20 milliamps direct
  **/
  public static final int AO_0_20MA_DIR = 4;
  /**
  * 0 - 20 milliamps reverse
  **/
  public static final int AO_0_20MA_REV = 5;
  /**
  * 0 - 22 milliamps direct
  **/
  public static final int AO_0_22MA_DIR = 6;
  /**
  * 0 - 22 milliamps reverse
  **/
  public static final int AO_0_22MA_REV = 7;
  /**
  * 4 - 20 milliamps direct
  **/
  public static final int AO_4_20MA_DIR = 8;
  /**
  * 4 - 20 milliamps reverse
  **/
  public static final int AO_4_20MA_REV = 9;
  /**
  * Analog Output Binary
  **/
  public static final int AO_BINARY = 10;
  
  /**
   * Analog Output Range ENUM : 0 - 10 vdc direct
   */
  public static final BBacnetAnalogOutputRangeEnum AO_0_10vdcDir = new BBacnetAnalogOutputRangeEnum(AO_0_10VDC_DIR);

  /**
   * Analog Output Range ENUM : 0 - 10 vdc reverse
   */
  public static final BBacnetAnalogOutputRangeEnum AO_0_10vdcRev = new BBacnetAnalogOutputRangeEnum(AO_0_10VDC_REV);

  /**
   * Analog Output Range ENUM : 2 - 10 vdc direct
   */
  public static final BBacnetAnalogOutputRangeEnum AO_2_10vdcDir = new BBacnetAnalogOutputRangeEnum(AO_2_10VDC_DIR);

  /**
   * Analog Output Range ENUM : 2 - 10 vdc reverse
   */
  public static final BBacnetAnalogOutputRangeEnum AO_2_10vdcRev = new BBacnetAnalogOutputRangeEnum(AO_2_10VDC_REV);

  /**
   * Analog Output Range ENUM : 0 - 20 milliamps direct
   */
  public static final BBacnetAnalogOutputRangeEnum AO_0_20maDir = new BBacnetAnalogOutputRangeEnum(AO_0_20MA_DIR);

  /**
   * Analog Output Range ENUM : 0 - 20 milliamps reverse
   */
  public static final BBacnetAnalogOutputRangeEnum AO_0_20maRev = new BBacnetAnalogOutputRangeEnum(AO_0_20MA_REV);

  /**
   * Analog Output Range ENUM : 0 - 22 milliamps direct
   */
  public static final BBacnetAnalogOutputRangeEnum AO_0_22maDir = new BBacnetAnalogOutputRangeEnum(AO_0_22MA_DIR);

  /**
   * Analog Output Range ENUM : 0 - 22 milliamps reverse
   */
  public static final BBacnetAnalogOutputRangeEnum AO_0_22maRev = new BBacnetAnalogOutputRangeEnum(AO_0_22MA_REV);

  /**
   * Analog Output Range ENUM : 4 - 20 milliamps direct
   */
  public static final BBacnetAnalogOutputRangeEnum AO_4_20maDir = new BBacnetAnalogOutputRangeEnum(AO_4_20MA_DIR);

  /**
   * Analog Output Range ENUM : 4 - 20 milliamps reverse
   */
  public static final BBacnetAnalogOutputRangeEnum AO_4_20maRev = new BBacnetAnalogOutputRangeEnum(AO_4_20MA_REV);

  /**
   * Analog Output Range ENUM : Analog Output Binary
   */
  public static final BBacnetAnalogOutputRangeEnum AO_Binary = new BBacnetAnalogOutputRangeEnum(AO_BINARY);


//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  /**
   * The array form resolves to this class through its component type. TYPE sits after all eleven
   * constants, which are built first in static order.
   */
  public static final Type TYPE = Sys.loadType(loadClass("[Lcom.honeywell.ascot.enums.BBacnetAnalogOutputRangeEnum;", false));
  /**
   * DEFAULT is the ordinal 0 constant, the 0 to 10 vdc direct range. It is declared after that
   * constant, so it is never null at initialization.
   */
  public static final BBacnetAnalogOutputRangeEnum DEFAULT = AO_0_10vdcDir;

  // Make method
  public static final BBacnetAnalogOutputRangeEnum make(int ordinal) { return (BBacnetAnalogOutputRangeEnum)AO_0_10vdcDir.getRange().get(ordinal, false); }
  /**
   * Both make overloads search the range shared by all eleven constants, through AO_0_10vdcDir.
   * The ordinals are contiguous from 0 to 10.
   */
  public static final BBacnetAnalogOutputRangeEnum make(String tag) { return (BBacnetAnalogOutputRangeEnum)AO_0_10vdcDir.getRange().get(tag); }

  // Private constructor
  private BBacnetAnalogOutputRangeEnum(int ordinal) { super(ordinal); }


//////////////////////////////////////////////////////////////////////////
// Class initialization
//////////////////////////////////////////////////////////////////////////
  // Loads the named class; when object is false, returns the component type of the array class
  static Class loadClass(String classes, boolean object)
  {
    // A missing class surfaces as NoClassDefFoundError, an Error rather than a checked exception,
    // which aborts static initialization.
    try { 
        // The string must be a binary name. The "[L...;" form loads the array class of this enum.
        Class c = Class.forName(classes);
        // With object false the element type of the array is returned. A non-array name here would
        // yield null.
        return object ? c : c.getComponentType();
    } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
