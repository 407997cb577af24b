/*
 * Defines a frozen Baja enum with four instances at ordinals 0 to 3, and int fields that mirror
 * those ordinals. Instances are looked up by ordinal or by tag through the range reached from
 * Undefined. The static block resolves the class and registers its Type with Sys, and getType
 * returns that Type.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BPeriphHtMinPosRAAndRARS
  extends BFrozenEnum
{
  public static final BPeriphHtMinPosRAAndRARS Undefined = new BPeriphHtMinPosRAAndRARS(0);
  public static final BPeriphHtMinPosRAAndRARS nviFree1Mod_levPercentoutSnapshot = new BPeriphHtMinPosRAAndRARS(1);
  public static final BPeriphHtMinPosRAAndRARS AccPid2OUTPUTSnapshot = new BPeriphHtMinPosRAAndRARS(2);
  /**
   * Ordinal 3 here, so code that maps between this type and the one using
   * Acc1ResetEFF_OUTPUTSnapshot must convert by constant, not by name.
   */
  public static final BPeriphHtMinPosRAAndRARS Acc2ResetEFF_OUTPUTSnapshot = new BPeriphHtMinPosRAAndRARS(3);
  
  public final Type getType() { return TYPE; }
  

  public static final BPeriphHtMinPosRAAndRARS make(int ordinal) { return (BPeriphHtMinPosRAAndRARS)Undefined.getRange().get(ordinal, false);
  }
  


  /**
   * Finds an instance by its tag string rather than its ordinal, using the same range as
   * make(int).
   */
  public static final BPeriphHtMinPosRAAndRARS make(String tag) { return (BPeriphHtMinPosRAAndRARS)Undefined.getRange().get(tag);
  }
  



  private BPeriphHtMinPosRAAndRARS(int ordinal)
  {
    super(ordinal);
  }
  
  public static final int UNDEFINED = 0;
  public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT = 1;
  public static final int ACC_PID_2OUTPUTSNAPSHOT = 2;
  public static final int ACC_2RESET_EFF_OUTPUTSNAPSHOT = 3;
  
  static Class enumClass;
  public static final Type TYPE;
  
  static
  {
    Class c = enumClass;
    if (c == null) {
      // Passing false makes loadClass strip the array descriptor down to its component, this
      // class, which is then cached in enumClass.
      c = loadClass("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosRAAndRARS;", false);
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
