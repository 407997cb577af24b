/*
 * Encodes four override choices for a modulating cooling output, as a BFrozenEnum with the sparse
 * ordinals -1, 1, 4 and 5. Each ordinal is paired with one shared instance. DEFAULT is the
 * no-override entry, and the make methods map an ordinal or tag back to one of these instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BModulatingCoolingOverrideEnum
  extends BFrozenEnum
{

  /**
   * The ordinals are not contiguous: 0, 2 and 3 belong to no instance here. Code that switches on
   * raw ordinals must use these constants rather than counting positions.
   */
  public static final int HVO_NO_OVERRIDE_FOR_MODULATING_COOL_OP = -1;
  public static final int HVO_PERCENT_STAGES_ON_FOR_MODULATING_COOL_OP = 1;
  public static final int HVO_ALL_STAGES_ON_FOR_MODULATING_COOL_OP = 4;
  public static final int HVO_ALL_STAGES_OFF_FOR_MODULATING_COOL_OP = 5;
  
  public static final BModulatingCoolingOverrideEnum hvoNoOverrideForModulatingCoolOP = new BModulatingCoolingOverrideEnum(HVO_NO_OVERRIDE_FOR_MODULATING_COOL_OP);
  public static final BModulatingCoolingOverrideEnum hvoPercentStagesOnForModulatingCoolOP = new BModulatingCoolingOverrideEnum(HVO_PERCENT_STAGES_ON_FOR_MODULATING_COOL_OP);
  public static final BModulatingCoolingOverrideEnum hvoAllStagesOnForModulatingCoolOP = new BModulatingCoolingOverrideEnum(HVO_ALL_STAGES_ON_FOR_MODULATING_COOL_OP);
  public static final BModulatingCoolingOverrideEnum hvoAllStagesOffForModulatingCoolOP = new BModulatingCoolingOverrideEnum(HVO_ALL_STAGES_OFF_FOR_MODULATING_COOL_OP);
  

  static Class enumClass;
  public static final Type TYPE = Sys.loadType(enumClass != null ? enumClass : (enumClass = classFor("[Lcom.honeywell.ascot.enums.BModulatingCoolingOverrideEnum;", false)));
  public final Type getType() { return TYPE; }
  /**
   * DEFAULT is the -1 entry, so a defaulted value means no override rather than ordinal 0.
   */
  public static final BModulatingCoolingOverrideEnum DEFAULT = hvoNoOverrideForModulatingCoolOP;
  /**
   * The lookup goes through the no-override instance's range, which every instance shares; for
   * example, make(4) yields hvoAllStagesOnForModulatingCoolOP.
   */
  public static final BModulatingCoolingOverrideEnum make(int ordinal) { return (BModulatingCoolingOverrideEnum)hvoNoOverrideForModulatingCoolOP.getRange().get(ordinal, false); }
  public static final BModulatingCoolingOverrideEnum make(String tag) { return (BModulatingCoolingOverrideEnum)hvoNoOverrideForModulatingCoolOP.getRange().get(tag); }

  private BModulatingCoolingOverrideEnum(int ordinal) { super(ordinal); }

  // Loads the named class; unless array is set, the component type of the array class is returned
  static Class classFor(String className, boolean array)
  {
    try
    {
      // forName loads the array class named in JVM form, and getComponentType gives back this enum
      // class.
      Class c = Class.forName(className);
      if (array) return c;
      return c.getComponentType();
    }
    catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
