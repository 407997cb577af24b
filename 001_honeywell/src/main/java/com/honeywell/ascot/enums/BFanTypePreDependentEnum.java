/*
 * Declares a fixed Baja frozen enum of four fan arrangements with ordinals 0 to 3, each held as a
 * singleton constant. The make methods turn an ordinal or a tag into one of those constants
 * through the type's range, reached from NoFan. The int constants let callers switch on ordinals.
 * TYPE is resolved once during class initialization and returned by getType for every instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFanTypePreDependentEnum
  extends BFrozenEnum
{
  private BFanTypePreDependentEnum(int ordinal) { super(ordinal); }
  
  public static final BFanTypePreDependentEnum NoFan = new BFanTypePreDependentEnum(0);
  public static final BFanTypePreDependentEnum SeriesFan = new BFanTypePreDependentEnum(1);
  public static final BFanTypePreDependentEnum ParallelFanTempCtrl = new BFanTypePreDependentEnum(2);
  public static final BFanTypePreDependentEnum ParallelSpeedControlPWM = new BFanTypePreDependentEnum(3);
  
  /**
   * Each int must equal the ordinal of its constant above; for example SERIES_FAN and SeriesFan
   * are both 1.
   */
  public static final int NO_FAN = 0;
  public static final int SERIES_FAN = 1;
  public static final int PARALLEL_FAN_TEMP_CTRL = 2;
  public static final int PARALLEL_SPEED_CONTROL_PWM = 3;
  
  /**
   * Any constant can supply the range because it belongs to the type, so NoFan serves for all four
   * ordinals.
   */
  public static final BFanTypePreDependentEnum make(int ordinal) { return (BFanTypePreDependentEnum)NoFan.getRange().get(ordinal, false); }
  
  public static final BFanTypePreDependentEnum make(String tag) { return (BFanTypePreDependentEnum)NoFan.getRange().get(tag); }
  
  public final Type getType() { return TYPE; }
  
  static Class cachedClass = null;
  
  /**
   * cachedClass is still null here, so resolveClass runs; it loads this type's array class by its
   * JVM name and returns the component, which is this class itself.
   */
  public static final Type TYPE = Sys.loadType(cachedClass == null ? (cachedClass = resolveClass("[Lcom.honeywell.ascot.enums.BFanTypePreDependentEnum;", false)) : cachedClass);
  
  // Loads the named class; unless keepArray is set, returns the component type of that array class
  static Class resolveClass(String className, boolean keepArray) { try { Class resolved = Class.forName(className); return keepArray ? resolved : resolved.getComponentType(); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
