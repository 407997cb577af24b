/*
 * Encodes eleven HVAC operating modes as a BFrozenEnum with ordinals -1 through 9. Each public int
 * is paired with one shared instance, created during class initialisation before TYPE is resolved
 * through classFor. The make methods map an ordinal or tag back to one of those instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BMonitorApplicationMode
  extends BFrozenEnum
{

  /**
   * Declaration order is not numeric order: HVAC_HEAT (1) and HVAC_COOL (3) come before HVAC_AUTO
   * (0). Rely on the values, not on where a line sits, when adding or reordering entries.
   */
  public static final int HVAC_HEAT = 1;
  public static final int HVAC_COOL = 3;
  public static final int HVAC_AUTO = 0;
  public static final int HVAC_MRNG_WRMUP = 2;
  public static final int HVAC_NIGHT_PURGE = 4;
  public static final int HVAC_PRE_COOL = 5;
  public static final int HVAC_OFF = 6;
  public static final int HVAC_TEST = 7;
  public static final int HVAC_EMERG_HEAT = 8;
  public static final int HVAC_FAN_ONLY = 9;
  /**
   * HVAC_NUL uses -1, outside the 0 to 9 span that the other ten modes fill without gaps.
   */
  public static final int HVAC_NUL = -1;
  
  public static final BMonitorApplicationMode hvacHeat = new BMonitorApplicationMode(HVAC_HEAT);
  public static final BMonitorApplicationMode hvacCool = new BMonitorApplicationMode(HVAC_COOL);
  public static final BMonitorApplicationMode hvacAuto = new BMonitorApplicationMode(HVAC_AUTO);
  public static final BMonitorApplicationMode hvacMrngWrmup = new BMonitorApplicationMode(HVAC_MRNG_WRMUP);
  public static final BMonitorApplicationMode hvacNightPurge = new BMonitorApplicationMode(HVAC_NIGHT_PURGE);
  public static final BMonitorApplicationMode hvacPreCool = new BMonitorApplicationMode(HVAC_PRE_COOL);
  public static final BMonitorApplicationMode hvacOff = new BMonitorApplicationMode(HVAC_OFF);
  public static final BMonitorApplicationMode hvacTest = new BMonitorApplicationMode(HVAC_TEST);
  public static final BMonitorApplicationMode hvacEmergHeat = new BMonitorApplicationMode(HVAC_EMERG_HEAT);
  public static final BMonitorApplicationMode hvacFanOnly = new BMonitorApplicationMode(HVAC_FAN_ONLY);
  public static final BMonitorApplicationMode hvacNul = new BMonitorApplicationMode(HVAC_NUL);
  

  static Class enumClass;
  /**
   * enumClass is null at this point of class initialisation, so classFor resolves this class from
   * its array-form name and caches it.
   */
  public static final Type TYPE = Sys.loadType(enumClass != null ? enumClass : (enumClass = classFor("[Lcom.honeywell.ascot.enums.BMonitorApplicationMode;", false)));
  public final Type getType() { return TYPE; }

  /**
   * The lookup goes through hvacHeat, but the range is shared by every instance. For example,
   * make(0) still yields hvacAuto, and make(-1) yields hvacNul.
   */
  public static final BMonitorApplicationMode make(int ordinal) { return (BMonitorApplicationMode)hvacHeat.getRange().get(ordinal, false); }
  public static final BMonitorApplicationMode make(String tag) { return (BMonitorApplicationMode)hvacHeat.getRange().get(tag); }

  /**
   * The constructor is private, so the eleven constants above are the only instances this class
   * creates.
   */
  private BMonitorApplicationMode(int ordinal) { super(ordinal); }

  // Loads the named class; unless array is set, the component type of the array class is returned
  static Class classFor(String className, boolean array)
  {
    try
    {
      // forName loads the array class, and its component type is this enum class.
      Class c = Class.forName(className);
      if (array) return c;
      return c.getComponentType();
    }
    catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
