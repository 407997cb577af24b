/*
 * Defines a fixed Niagara enumeration of three values: NoSensor at 0, ConventionalWallModule at 1
 * and ZioWallModule at 2, each a static singleton. Both make factories look values up through
 * NoSensor's range. Field order ensures NoSensor and the other instances are built before the
 * static block resolves TYPE and caches the class in cachedClass.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BWallModuleTypeEnum extends BFrozenEnum
{
  public static final BWallModuleTypeEnum NoSensor = new BWallModuleTypeEnum(0);

  public static final BWallModuleTypeEnum ConventionalWallModule = new BWallModuleTypeEnum(1);

  public static final BWallModuleTypeEnum ZioWallModule = new BWallModuleTypeEnum(2);

  /**
   * These must match the constructor ordinals; for example, make(ZIO_WALL_MODULE) passes 2 and
   * returns ZioWallModule.
   */
  public static final int NO_SENSOR = 0;
  public static final int CONVENTIONAL_WALL_MODULE = 1;
  public static final int ZIO_WALL_MODULE = 2;
  public static final Type TYPE;
  static Class cachedClass;

  public final Type getType()
  {
    return TYPE;
  }

  public static final BWallModuleTypeEnum make(int ordinal)
  {
    return (BWallModuleTypeEnum)NoSensor.getRange().get(ordinal, false);
  }

  public static final BWallModuleTypeEnum make(String tag) {
    return (BWallModuleTypeEnum)NoSensor.getRange().get(tag);
  }

  private BWallModuleTypeEnum(int ordinal) {
    super(ordinal); } 
  // Loads the named class; when toArrayType is false, the component type of the named array class is returned
  static Class loadClass(String tag, boolean toArrayType) { try { Class tagClass = Class.forName(tag);
      return toArrayType ? tagClass : tagClass.getComponentType(); } catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage()); } 
  }

  static { TYPE = Sys.loadType(cachedClass != null ? cachedClass : 
      (cachedClass = loadClass("[Lcom.honeywell.ascot.enums.BWallModuleTypeEnum;", false))); }

}
