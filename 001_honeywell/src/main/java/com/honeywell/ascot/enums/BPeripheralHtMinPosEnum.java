/*
 * Defines a frozen Baja enum with two instances, at ordinals 0 and 1, and matching int fields. The
 * make factories resolve an ordinal or tag through Undefined's range. The static block loads the
 * class and registers it with Sys to give TYPE.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BPeripheralHtMinPosEnum
  extends BFrozenEnum
{
  public static final BPeripheralHtMinPosEnum Undefined = new BPeripheralHtMinPosEnum(0);
  public static final BPeripheralHtMinPosEnum nviFree1Mod_levPercentoutSnapshot = new BPeripheralHtMinPosEnum(1);
  
  public final Type getType() { return TYPE; }
  

  /**
   * For example, make(1) yields nviFree1Mod_levPercentoutSnapshot, and make(0) yields Undefined.
   */
  public static final BPeripheralHtMinPosEnum make(int ordinal) { return (BPeripheralHtMinPosEnum)Undefined.getRange().get(ordinal, false);
  }
  


  public static final BPeripheralHtMinPosEnum make(String tag) { return (BPeripheralHtMinPosEnum)Undefined.getRange().get(tag);
  }
  



  private BPeripheralHtMinPosEnum(int ordinal)
  {
    super(ordinal);
  }
  
  public static final int UNDEFINED = 0;
  public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT = 1;
  
  static Class enumClass;
  public static final Type TYPE;
  
  static
  {
    Class c = enumClass;
    if (c == null) {
      // Reduced to its component type because the flag passed is false, then cached in enumClass
      // before Sys.loadType.
      c = loadClass("[Lcom.honeywell.ascot.enums.BPeripheralHtMinPosEnum;", false);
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
