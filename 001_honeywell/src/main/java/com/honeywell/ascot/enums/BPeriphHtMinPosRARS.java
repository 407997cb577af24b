/*
 * Defines a frozen Baja enum with three instances at ordinals 0 to 2, with int fields that mirror
 * those ordinals. Both make factories look up instances through Undefined's range. The static
 * block loads the class and registers it with Sys to produce TYPE.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BPeriphHtMinPosRARS
  extends BFrozenEnum
{
  public static final BPeriphHtMinPosRARS Undefined = new BPeriphHtMinPosRARS(0);
  public static final BPeriphHtMinPosRARS nviFree1Mod_levPercentoutSnapshot = new BPeriphHtMinPosRARS(1);
  /**
   * This name sits at ordinal 2 here but at 3 in the other min-position enums, so ordinals from
   * different types cannot be exchanged directly.
   */
  public static final BPeriphHtMinPosRARS Acc2ResetEFF_OUTPUTSnapshot = new BPeriphHtMinPosRARS(2);
  
  public final Type getType() { return TYPE; }
  

  /**
   * Looks up by ordinal, so make(1) yields nviFree1Mod_levPercentoutSnapshot.
   */
  public static final BPeriphHtMinPosRARS make(int ordinal) { return (BPeriphHtMinPosRARS)Undefined.getRange().get(ordinal, false);
  }
  


  public static final BPeriphHtMinPosRARS make(String tag) { return (BPeriphHtMinPosRARS)Undefined.getRange().get(tag);
  }
  



  private BPeriphHtMinPosRARS(int ordinal)
  {
    super(ordinal);
  }
  
  public static final int UNDEFINED = 0;
  public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT = 1;
  public static final int ACC_2RESET_EFF_OUTPUTSNAPSHOT = 2;
  
  static Class enumClass;
  public static final Type TYPE;
  
  static
  {
    Class c = enumClass;
    if (c == null) {
      // With false, the array descriptor is reduced to its component type before caching.
      c = loadClass("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosRARS;", false);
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
