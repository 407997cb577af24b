/*
 * Encodes four override choices for a modulating heating output, as a BFrozenEnum. It uses the
 * same sparse ordinals, -1, 1, 4 and 5, as the cooling override enum in this package. Each int is
 * paired with one shared instance, DEFAULT is the no-override entry, and make maps an ordinal or
 * tag back to an instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BModulatingHeatingOverrideEnum
  extends BFrozenEnum
{

  /**
   * No instance here uses ordinals 0, 2 or 3. Keep the numbers aligned with the cooling override
   * constants wherever both are handled by the same switch.
   */
  public static final int HVO_NO_OVERRIDE_FOR_MODULATING_HEAT_OP = -1;
  public static final int HVO_PERCENT_STAGES_ON_FOR_MODULATING_HEAT_OP = 1;
  public static final int HVO_ALL_STAGES_ON_FOR_MODULATING_HEAT_OP = 4;
  public static final int HVO_ALL_STAGES_OFF_FOR_MODULATING_HEAT_OP = 5;
  
  public static final BModulatingHeatingOverrideEnum hvoNoOverrideForModulatingHeatOP = new BModulatingHeatingOverrideEnum(HVO_NO_OVERRIDE_FOR_MODULATING_HEAT_OP);
  public static final BModulatingHeatingOverrideEnum hvoPercentStagesOnForModulatingHeatOP = new BModulatingHeatingOverrideEnum(HVO_PERCENT_STAGES_ON_FOR_MODULATING_HEAT_OP);
  public static final BModulatingHeatingOverrideEnum hvoAllStagesOnForModulatingHeatOP = new BModulatingHeatingOverrideEnum(HVO_ALL_STAGES_ON_FOR_MODULATING_HEAT_OP);
  public static final BModulatingHeatingOverrideEnum hvoAllStagesOffForModulatingHeatOP = new BModulatingHeatingOverrideEnum(HVO_ALL_STAGES_OFF_FOR_MODULATING_HEAT_OP);
  

  static Class enumClass;
  public static final Type TYPE = Sys.loadType(enumClass != null ? enumClass : (enumClass = classFor("[Lcom.honeywell.ascot.enums.BModulatingHeatingOverrideEnum;", false)));
  public final Type getType() { return TYPE; }
  /**
   * DEFAULT is the -1 entry, so an unset value means no override rather than ordinal 0.
   */
  public static final BModulatingHeatingOverrideEnum DEFAULT = hvoNoOverrideForModulatingHeatOP;
  /**
   * The range is shared by all four instances; for example, make(5) yields
   * hvoAllStagesOffForModulatingHeatOP even though the receiver is the -1 entry.
   */
  public static final BModulatingHeatingOverrideEnum make(int ordinal) { return (BModulatingHeatingOverrideEnum)hvoNoOverrideForModulatingHeatOP.getRange().get(ordinal, false); }
  public static final BModulatingHeatingOverrideEnum make(String tag) { return (BModulatingHeatingOverrideEnum)hvoNoOverrideForModulatingHeatOP.getRange().get(tag); }

  private BModulatingHeatingOverrideEnum(int ordinal) { super(ordinal); }

  // Loads the named class; unless array is set, the component type of the array class is returned
  static Class classFor(String className, boolean array)
  {
    try
    {
      // A missing class surfaces as NoClassDefFoundError, because the checked exception cannot
      // leave TYPE's static initialiser.
      Class c = Class.forName(className);
      if (array) return c;
      return c.getComponentType();
    }
    catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
