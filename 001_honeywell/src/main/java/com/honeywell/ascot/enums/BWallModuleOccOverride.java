/*
 * Defines a fixed Niagara enumeration with two values, Undefined at ordinal 0 and DI_NO at ordinal
 * 1, each created once as a static singleton. Callers get instances through the make factories,
 * which look them up in the range reached through Undefined. The static block loads TYPE only
 * after both instances exist and sets DEFAULT to Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BWallModuleOccOverride extends BFrozenEnum
{
  public static final BWallModuleOccOverride Undefined = new BWallModuleOccOverride(0);

  public static final BWallModuleOccOverride DI_NO = new BWallModuleOccOverride(1);

  /**
   * These ints must stay equal to the constructor ordinals above, so make(UNDEFINED) returns
   * Undefined and make(di_no) returns DI_NO.
   */
  public static final int UNDEFINED = 0;
  public static final int di_no = 1;
  public static final Type TYPE;
  public static final BWallModuleOccOverride DEFAULT;
  static Class cachedClass;

  public final Type getType()
  {
    return TYPE;
  }

  public static final BWallModuleOccOverride make(int ordinal)
  {
    return (BWallModuleOccOverride)Undefined.getRange().get(ordinal, false);
  }

  public static final BWallModuleOccOverride make(String tag) {
    return (BWallModuleOccOverride)Undefined.getRange().get(tag);
  }

  private BWallModuleOccOverride(int ordinal) { super(ordinal); } 
  // Loads the named class; when toArrayType is false, the component type of the named array class is returned
  static Class loadClass(String tag, boolean toArrayType) { try { Class tagClass = Class.forName(tag);
      return toArrayType ? tagClass : tagClass.getComponentType(); } catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage()); } 
  }

  static
  {
    TYPE = Sys.loadType(cachedClass != null ? cachedClass : 
      (cachedClass = loadClass("[Lcom.honeywell.ascot.enums.BWallModuleOccOverride;", false)));

    DEFAULT = Undefined;
  }
}
