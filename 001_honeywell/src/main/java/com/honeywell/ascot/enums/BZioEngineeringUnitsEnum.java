/*
 * Defines a fixed two-value Niagara enumeration, English at ordinal 0 and Metric at ordinal 1,
 * each created once. Both make factories reach the shared range through English, the first
 * instance. The static block loads TYPE only after English and Metric exist, because the instance
 * fields come first in textual order.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BZioEngineeringUnitsEnum extends BFrozenEnum
{
  public static final BZioEngineeringUnitsEnum English = new BZioEngineeringUnitsEnum(0);

  public static final BZioEngineeringUnitsEnum Metric = new BZioEngineeringUnitsEnum(1);

  /**
   * Each int repeats its instance's ordinal; for example, make(METRIC) passes 1 and returns
   * Metric.
   */
  public static final int ENGLISH = 0;
  public static final int METRIC = 1;
  public static final Type TYPE;
  static Class cachedClass;

  public final Type getType()
  {
    return TYPE;
  }

  public static final BZioEngineeringUnitsEnum make(int ordinal)
  {
    return (BZioEngineeringUnitsEnum)English.getRange().get(ordinal, false);
  }

  public static final BZioEngineeringUnitsEnum make(String tag) {
    return (BZioEngineeringUnitsEnum)English.getRange().get(tag);
  }

  private BZioEngineeringUnitsEnum(int ordinal) {
    super(ordinal); } 
  // Loads the named class; when toArrayType is false, the component type of the named array class is returned
  static Class loadClass(String tag, boolean toArrayType) { try { Class tagClass = Class.forName(tag);
      return toArrayType ? tagClass : tagClass.getComponentType(); } catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage()); } 
  }

  static { TYPE = Sys.loadType(cachedClass != null ? cachedClass : 
      (cachedClass = loadClass("[Lcom.honeywell.ascot.enums.BZioEngineeringUnitsEnum;", false))); }

}
