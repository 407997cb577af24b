/*
 * Declares a fixed Baja frozen enum of four output kinds with ordinals 0 to 3, starting at
 * Undefined. make finds a constant by ordinal or tag through the range of Undefined, the int
 * constants repeat the ordinals for switch statements, and TYPE is loaded once at class
 * initialization.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFreeAnalogOutputEnum
  extends BFrozenEnum
{
  private BFreeAnalogOutputEnum(int ordinal) { super(ordinal); }
  
  public static final BFreeAnalogOutputEnum Undefined = new BFreeAnalogOutputEnum(0);
  public static final BFreeAnalogOutputEnum FreeAnalog = new BFreeAnalogOutputEnum(1);
  public static final BFreeAnalogOutputEnum FreePWM = new BFreeAnalogOutputEnum(2);
  public static final BFreeAnalogOutputEnum FreeFloat = new BFreeAnalogOutputEnum(3);
  
  /**
   * Each int matches its constant's ordinal, for example FREE_PWM and FreePWM are both 2.
   */
  public static final int UNDEFINED = 0;
  public static final int FREE_ANALOG = 1;
  public static final int FREE_PWM = 2;
  public static final int FREE_FLOAT = 3;
  
  /**
   * The lookup goes through Undefined only to reach the type's range; any ordinal from 0 to 3
   * returns the matching constant.
   */
  public static final BFreeAnalogOutputEnum make(int ordinal) { return (BFreeAnalogOutputEnum)Undefined.getRange().get(ordinal, false); }
  
  public static final BFreeAnalogOutputEnum make(String tag) { return (BFreeAnalogOutputEnum)Undefined.getRange().get(tag); }
  
  public final Type getType() { return TYPE; }
  
  static Class cachedClass = null;
  
  /**
   * resolveClass returns the component of the named array class, this class, for Sys.loadType.
   */
  public static final Type TYPE = Sys.loadType(cachedClass == null ? (cachedClass = resolveClass("[Lcom.honeywell.ascot.enums.BFreeAnalogOutputEnum;", false)) : cachedClass);
  
  // Loads the named class; unless keepArray is set, returns the component type of that array class
  static Class resolveClass(String className, boolean keepArray) { try { Class resolved = Class.forName(className); return keepArray ? resolved : resolved.getComponentType(); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
