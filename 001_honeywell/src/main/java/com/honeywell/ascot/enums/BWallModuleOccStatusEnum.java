/*
 * Defines a fixed Niagara enumeration with Undefined at ordinal 0 and Analog at ordinal 1, each
 * built once as a static singleton. The make factories resolve an ordinal or a tag through the
 * range reached from Undefined. The static block loads TYPE after both instances, because static
 * initialisers run in textual order and the instance fields come first.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BWallModuleOccStatusEnum extends BFrozenEnum
{
  public static final BWallModuleOccStatusEnum Undefined = new BWallModuleOccStatusEnum(0);

  public static final BWallModuleOccStatusEnum Analog = new BWallModuleOccStatusEnum(1);

  /**
   * Each int repeats the ordinal of its instance; for example, make(ANALOG) passes 1 and yields
   * Analog.
   */
  public static final int UNDEFINED = 0;
  public static final int ANALOG = 1;
  public static final Type TYPE;
  static Class cachedClass;

  public final Type getType()
  {
    return TYPE;
  }

  public static final BWallModuleOccStatusEnum make(int ordinal)
  {
    return (BWallModuleOccStatusEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BWallModuleOccStatusEnum make(String tag) {
    return (BWallModuleOccStatusEnum)Undefined.getRange().get(tag);
  }

  private BWallModuleOccStatusEnum(int ordinal) {
    super(ordinal); } 
  // Loads the named class; when toArrayType is false, the component type of the named array class is returned
  static Class loadClass(String tag, boolean toArrayType) { try { Class tagClass = Class.forName(tag);
      return toArrayType ? tagClass : tagClass.getComponentType(); } catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage()); } 
  }

  static { TYPE = Sys.loadType(cachedClass != null ? cachedClass : 
      (cachedClass = loadClass("[Lcom.honeywell.ascot.enums.BWallModuleOccStatusEnum;", false))); }

}
