/*
 * Names four contiguous ordinals, 0 to 3, for how a modulating output is driven, as a BFrozenEnum.
 * Each public int is paired with one shared instance that make returns for that ordinal or its
 * tag.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BModulatingOutputDestinationEnum
  extends BFrozenEnum
{

  public static final int UNDEFINED = 0;
  public static final int ANALOG_CONTROL = 1;
  public static final int FLOATING_CONTROL = 2;
  public static final int PWMCONTROL = 3;
  
  public static final BModulatingOutputDestinationEnum Undefined = new BModulatingOutputDestinationEnum(UNDEFINED);
  public static final BModulatingOutputDestinationEnum AnalogControl = new BModulatingOutputDestinationEnum(ANALOG_CONTROL);
  public static final BModulatingOutputDestinationEnum FloatingControl = new BModulatingOutputDestinationEnum(FLOATING_CONTROL);
  public static final BModulatingOutputDestinationEnum PWMControl = new BModulatingOutputDestinationEnum(PWMCONTROL);
  

  static Class enumClass;
  /**
   * enumClass is null on first initialisation, so classFor turns the array-form name into this
   * class, caches it, and hands it to Sys.loadType.
   */
  public static final Type TYPE = Sys.loadType(enumClass != null ? enumClass : (enumClass = classFor("[Lcom.honeywell.ascot.enums.BModulatingOutputDestinationEnum;", false)));
  public final Type getType() { return TYPE; }

  /**
   * The lookup goes through Undefined's range, which all four instances share; for example,
   * make(3) yields PWMControl.
   */
  public static final BModulatingOutputDestinationEnum make(int ordinal) { return (BModulatingOutputDestinationEnum)Undefined.getRange().get(ordinal, false); }
  public static final BModulatingOutputDestinationEnum make(String tag) { return (BModulatingOutputDestinationEnum)Undefined.getRange().get(tag); }

  /**
   * The constructor is private, so these four constants are the only instances of this type.
   */
  private BModulatingOutputDestinationEnum(int ordinal) { super(ordinal); }

  // Loads the named class; unless array is set, the component type of the array class is returned
  static Class classFor(String className, boolean array)
  {
    try
    {
      // Loading the array form and taking its component type yields this enum class itself.
      Class c = Class.forName(className);
      if (array) return c;
      return c.getComponentType();
    }
    catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
