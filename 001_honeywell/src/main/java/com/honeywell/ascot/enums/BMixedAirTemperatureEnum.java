/*
 * Lists ten integer-coded sources, ordinals 0 through 9, for a mixed air temperature reading, as a
 * BFrozenEnum. Each public int is paired with one shared instance, and DEFAULT plus two make
 * lookups hand back those same instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BMixedAirTemperatureEnum
  extends BFrozenEnum
{

  public static final int UNDEFINED = 0;
  public static final int UI_20KNTC = 1;
  /**
   * Ordinals 2 to 6 are five numbered variants of one input kind, and each suffix equals its
   * ordinal minus two; for example, C7400S_TEMP_3 is 5.
   */
  public static final int C7400S_TEMP_0 = 2;
  public static final int C7400S_TEMP_1 = 3;
  public static final int C7400S_TEMP_2 = 4;
  public static final int C7400S_TEMP_3 = 5;
  public static final int C7400S_TEMP_4 = 6;
  public static final int UI_CUSTOM_1 = 7;
  public static final int UI_CUSTOM_2 = 8;
  public static final int NVI_MIXED_AIR_TEMP = 9;
  
  public static final BMixedAirTemperatureEnum Undefined = new BMixedAirTemperatureEnum(UNDEFINED);
  public static final BMixedAirTemperatureEnum UI_20Kntc = new BMixedAirTemperatureEnum(UI_20KNTC);
  public static final BMixedAirTemperatureEnum C7400sTemp_0 = new BMixedAirTemperatureEnum(C7400S_TEMP_0);
  public static final BMixedAirTemperatureEnum C7400sTemp_1 = new BMixedAirTemperatureEnum(C7400S_TEMP_1);
  public static final BMixedAirTemperatureEnum C7400sTemp_2 = new BMixedAirTemperatureEnum(C7400S_TEMP_2);
  public static final BMixedAirTemperatureEnum C7400sTemp_3 = new BMixedAirTemperatureEnum(C7400S_TEMP_3);
  public static final BMixedAirTemperatureEnum C7400sTemp_4 = new BMixedAirTemperatureEnum(C7400S_TEMP_4);
  public static final BMixedAirTemperatureEnum UI_Custom1 = new BMixedAirTemperatureEnum(UI_CUSTOM_1);
  public static final BMixedAirTemperatureEnum UI_Custom2 = new BMixedAirTemperatureEnum(UI_CUSTOM_2);
  public static final BMixedAirTemperatureEnum nviMixedAirTemp = new BMixedAirTemperatureEnum(NVI_MIXED_AIR_TEMP);
  

  static Class enumClass;
  /**
   * enumClass is null during class initialisation, so classFor resolves this class from its
   * array-form name and caches it before Sys.loadType receives it.
   */
  public static final Type TYPE = Sys.loadType(enumClass != null ? enumClass : (enumClass = classFor("[Lcom.honeywell.ascot.enums.BMixedAirTemperatureEnum;", false)));
  public final Type getType() { return TYPE; }
  /**
   * DEFAULT is the very same object as Undefined, ordinal 0, so an identity comparison against
   * either one gives the same answer.
   */
  public static final BMixedAirTemperatureEnum DEFAULT = Undefined;
  /**
   * Both lookups go through the range of Undefined, which all instances share; for example,
   * make(9) yields nviMixedAirTemp.
   */
  public static final BMixedAirTemperatureEnum make(int ordinal) { return (BMixedAirTemperatureEnum)Undefined.getRange().get(ordinal, false); }
  public static final BMixedAirTemperatureEnum make(String tag) { return (BMixedAirTemperatureEnum)Undefined.getRange().get(tag); }

  private BMixedAirTemperatureEnum(int ordinal) { super(ordinal); }

  // Loads the named class; unless array is set, the component type of the array class is returned
  static Class classFor(String className, boolean array)
  {
    try
    {
      // Rethrowing as NoClassDefFoundError, an unchecked Error, lets the failure leave TYPE's
      // static initialiser, which cannot throw the checked ClassNotFoundException.
      Class c = Class.forName(className);
      if (array) return c;
      return c.getComponentType();
    }
    catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
