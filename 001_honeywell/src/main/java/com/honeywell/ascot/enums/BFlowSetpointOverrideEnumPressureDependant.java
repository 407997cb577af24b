/*
 * Declares a fixed Baja frozen enum with four of the override modes of BFlowSetpointOverrideEnum,
 * at ordinals -1, 1, 4 and 5. DEFAULT is noOverride. make looks a constant up by ordinal or tag
 * through the type's range, and TYPE is resolved once at class initialization.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFlowSetpointOverrideEnumPressureDependant
  extends BFrozenEnum
{
  private BFlowSetpointOverrideEnumPressureDependant(int ordinal) { super(ordinal); }
  
  /**
   * Each constant keeps the ordinal of the like-named constant in BFlowSetpointOverrideEnum, for
   * example openDamper is 4 in both, which leaves gaps at 0, 2, 3, 6 and 7.
   */
  public static final BFlowSetpointOverrideEnumPressureDependant noOverride = new BFlowSetpointOverrideEnumPressureDependant(-1);
  public static final BFlowSetpointOverrideEnumPressureDependant flowDamperPosition = new BFlowSetpointOverrideEnumPressureDependant(1);
  public static final BFlowSetpointOverrideEnumPressureDependant openDamper = new BFlowSetpointOverrideEnumPressureDependant(4);
  public static final BFlowSetpointOverrideEnumPressureDependant closeDamper = new BFlowSetpointOverrideEnumPressureDependant(5);
  
  /**
   * These ints mirror the ordinals above, including the -1 for NO_OVERRIDE, and must change
   * together with them.
   */
  public static final int NO_OVERRIDE = -1;
  public static final int FLOW_DAMPER_POSITION = 1;
  public static final int OPEN_DAMPER = 4;
  public static final int CLOSE_DAMPER = 5;
  
  public static final BFlowSetpointOverrideEnumPressureDependant DEFAULT = noOverride;
  
  /**
   * Ordinals in the gaps, such as 2 or 0, name none of the declared constants.
   */
  public static final BFlowSetpointOverrideEnumPressureDependant make(int ordinal) { return (BFlowSetpointOverrideEnumPressureDependant)noOverride.getRange().get(ordinal, false); }
  
  public static final BFlowSetpointOverrideEnumPressureDependant make(String tag) { return (BFlowSetpointOverrideEnumPressureDependant)noOverride.getRange().get(tag); }
  
  public final Type getType() { return TYPE; }
  
  static Class cachedClass = null;
  
  /**
   * The array-class name is reduced by resolveClass to this class, which Sys.loadType then
   * registers as the shared Type.
   */
  public static final Type TYPE = Sys.loadType(cachedClass == null ? (cachedClass = resolveClass("[Lcom.honeywell.ascot.enums.BFlowSetpointOverrideEnumPressureDependant;", false)) : cachedClass);
  
  // Loads the named class; unless keepArray is set, returns the component type of that array class
  static Class resolveClass(String className, boolean keepArray) { try { Class resolved = Class.forName(className); return keepArray ? resolved : resolved.getComponentType(); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
