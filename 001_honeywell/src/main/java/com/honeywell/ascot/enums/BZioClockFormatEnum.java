/*
 * Defines a fixed two-value Niagara enumeration, hour_12 at ordinal 0 and hour_24 at ordinal 1,
 * with no undefined entry. The make factories use hour_12 as the anchor for reaching the range.
 * The static block loads TYPE after both instances are constructed.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BZioClockFormatEnum extends BFrozenEnum
{
  public static final BZioClockFormatEnum hour_12 = new BZioClockFormatEnum(0);
  public static final BZioClockFormatEnum hour_24 = new BZioClockFormatEnum(1);

  /**
   * These ints must match the constructor ordinals, so make(HOUR_24) passes 1 and returns hour_24.
   */
  public static final int HOUR_12 = 0;
  public static final int HOUR_24 = 1;
  public static final Type TYPE;
  static Class cachedClass;

  public final Type getType()
  {
    return TYPE;
  }

  public static final BZioClockFormatEnum make(int ordinal)
  {
    return (BZioClockFormatEnum)hour_12.getRange().get(ordinal, false);
  }

  public static final BZioClockFormatEnum make(String tag) {
    return (BZioClockFormatEnum)hour_12.getRange().get(tag);
  }

  private BZioClockFormatEnum(int ordinal) {
    super(ordinal); } 
  // Loads the named class; when toArrayType is false, the component type of the named array class is returned
  static Class loadClass(String tag, boolean toArrayType) { try { Class tagClass = Class.forName(tag);
      return toArrayType ? tagClass : tagClass.getComponentType(); } catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage()); } 
  }

  static { TYPE = Sys.loadType(cachedClass != null ? cachedClass : 
      (cachedClass = loadClass("[Lcom.honeywell.ascot.enums.BZioClockFormatEnum;", false))); }

}
