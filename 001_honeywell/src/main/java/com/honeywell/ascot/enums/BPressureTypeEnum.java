/*
 * Defines a frozen Baja enum with two pressure modes, where declaration order does not match
 * ordinal order. The make factories resolve an ordinal or tag through PressureDependent's range.
 * The static block registers the class with Sys to give TYPE.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BPressureTypeEnum
  extends BFrozenEnum
{
  /**
   * Declared first but given ordinal 1, so code must not infer ordinals from declaration order.
   */
  public static final BPressureTypeEnum PressureDependent = new BPressureTypeEnum(1);
  public static final BPressureTypeEnum PressureIndependent = new BPressureTypeEnum(0);
  
  public final Type getType() { return TYPE; }
  

  /**
   * For example, make(0) returns PressureIndependent, even though the lookup starts from
   * PressureDependent.
   */
  public static final BPressureTypeEnum make(int ordinal) { return (BPressureTypeEnum)PressureDependent.getRange().get(ordinal, false);
  }
  


  public static final BPressureTypeEnum make(String tag) { return (BPressureTypeEnum)PressureDependent.getRange().get(tag);
  }
  



  private BPressureTypeEnum(int ordinal)
  {
    super(ordinal);
  }
  
  public static final int PRESSURE_DEPENDENT = 1;
  public static final int PRESSURE_INDEPENDENT = 0;
  
  static Class enumClass;
  public static final Type TYPE;
  
  static
  {
    Class c = enumClass;
    if (c == null) {
      // The flag false makes loadClass yield this class rather than its array type.
      c = loadClass("[Lcom.honeywell.ascot.enums.BPressureTypeEnum;", false);
      enumClass = c;
    }
    TYPE = Sys.loadType(c);
  }
  
  // Resolves the class through its array type; with flag false the component type is returned
  static Class loadClass(String name, boolean isArray) { try { Class temp = Class.forName(name);
      if (!isArray) {
        temp = temp.getComponentType();
      }
      return temp;
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
