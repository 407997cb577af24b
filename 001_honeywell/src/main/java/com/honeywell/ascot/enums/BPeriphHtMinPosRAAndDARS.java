/*
 * Defines a frozen Baja enum with four instances, at ordinals 0 through 3, each held in a public
 * constant. The two make factories look up instances in the range reached through Undefined, and
 * the int fields let callers compare or switch on ordinals. The static block resolves this class,
 * and Sys.loadType turns it into the TYPE that getType returns.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BPeriphHtMinPosRAAndDARS
  extends BFrozenEnum
{
  public static final BPeriphHtMinPosRAAndDARS Undefined = new BPeriphHtMinPosRAAndDARS(0);
  public static final BPeriphHtMinPosRAAndDARS nviFree1Mod_levPercentoutSnapshot = new BPeriphHtMinPosRAAndDARS(1);
  public static final BPeriphHtMinPosRAAndDARS AccPid2OUTPUTSnapshot = new BPeriphHtMinPosRAAndDARS(2);
  public static final BPeriphHtMinPosRAAndDARS Acc1ResetEFF_OUTPUTSnapshot = new BPeriphHtMinPosRAAndDARS(3);
  
  public final Type getType() { return TYPE; }
  

  /**
   * Lookup goes through Undefined's range, which covers the whole type, so make(2) yields
   * AccPid2OUTPUTSnapshot.
   */
  public static final BPeriphHtMinPosRAAndDARS make(int ordinal) { return (BPeriphHtMinPosRAAndDARS)Undefined.getRange().get(ordinal, false);
  }
  


  public static final BPeriphHtMinPosRAAndDARS make(String tag) { return (BPeriphHtMinPosRAAndDARS)Undefined.getRange().get(tag);
  }
  



  /**
   * Private, and the class is final, so the four constants above are the only instances that
   * exist.
   */
  private BPeriphHtMinPosRAAndDARS(int ordinal)
  {
    super(ordinal);
  }
  
  public static final int UNDEFINED = 0;
  public static final int NVI_FREE_1MOD_LEV_PERCENTOUT_SNAPSHOT = 1;
  public static final int ACC_PID_2OUTPUTSNAPSHOT = 2;
  public static final int ACC_1RESET_EFF_OUTPUTSNAPSHOT = 3;
  
  static Class enumClass;
  public static final Type TYPE;
  
  static
  {
    Class c = enumClass;
    if (c == null) {
      // The descriptor names an array of this class, and passing false makes loadClass return its
      // component type, which is this class itself.
      c = loadClass("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosRAAndDARS;", false);
      enumClass = c;
    }
    // Static initializers run in textual order, so TYPE is still null while the constants above
    // are being constructed.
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
