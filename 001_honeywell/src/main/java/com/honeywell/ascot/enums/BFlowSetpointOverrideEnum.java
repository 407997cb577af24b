/*
 * Declares a fixed Baja frozen enum of eight flow setpoint override modes, from noOverride at
 * ordinal -1 through maxFlowSetPoint at 7. DEFAULT is noOverride. make looks a constant up by
 * ordinal or by tag through the type's range, and the int constants repeat the ordinals for switch
 * statements. TYPE is resolved once at class initialization and returned by getType.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFlowSetpointOverrideEnum
  extends BFrozenEnum
{
  private BFlowSetpointOverrideEnum(int ordinal) { super(ordinal); }
  
  /**
   * noOverride takes -1 and no constant takes 0, so the ordinals run -1, 1, 2, ..., 7; code that
   * treats 0 as the first or unset value would not match any constant here.
   */
  public static final BFlowSetpointOverrideEnum noOverride = new BFlowSetpointOverrideEnum(-1);
  public static final BFlowSetpointOverrideEnum flowDamperPosition = new BFlowSetpointOverrideEnum(1);
  public static final BFlowSetpointOverrideEnum flowValue = new BFlowSetpointOverrideEnum(2);
  public static final BFlowSetpointOverrideEnum flowPercent = new BFlowSetpointOverrideEnum(3);
  public static final BFlowSetpointOverrideEnum openDamper = new BFlowSetpointOverrideEnum(4);
  public static final BFlowSetpointOverrideEnum closeDamper = new BFlowSetpointOverrideEnum(5);
  public static final BFlowSetpointOverrideEnum minFlowSetPoint = new BFlowSetpointOverrideEnum(6);
  public static final BFlowSetpointOverrideEnum maxFlowSetPoint = new BFlowSetpointOverrideEnum(7);
  
  /**
   * NO_OVERRIDE must stay -1 to match noOverride; the other ints likewise mirror their constants,
   * for example CLOSE_DAMPER is 5.
   */
  public static final int NO_OVERRIDE = -1;
  public static final int FLOW_DAMPER_POSITION = 1;
  public static final int FLOW_VALUE = 2;
  public static final int FLOW_PERCENT = 3;
  public static final int OPEN_DAMPER = 4;
  public static final int CLOSE_DAMPER = 5;
  public static final int MIN_FLOW_SET_POINT = 6;
  public static final int MAX_FLOW_SET_POINT = 7;
  
  /**
   * The default is the ordinal -1 constant, not an ordinal 0 one.
   */
  public static final BFlowSetpointOverrideEnum DEFAULT = noOverride;
  
  /**
   * make(-1) is the call that reaches noOverride; make(0) names none of the declared constants.
   */
  public static final BFlowSetpointOverrideEnum make(int ordinal) { return (BFlowSetpointOverrideEnum)noOverride.getRange().get(ordinal, false); }
  
  public static final BFlowSetpointOverrideEnum make(String tag) { return (BFlowSetpointOverrideEnum)noOverride.getRange().get(tag); }
  
  public final Type getType() { return TYPE; }
  
  static Class cachedClass = null;
  
  /**
   * resolveClass strips the array-class name to its component, this class, and Sys.loadType turns
   * that into the Baja Type.
   */
  public static final Type TYPE = Sys.loadType(cachedClass == null ? (cachedClass = resolveClass("[Lcom.honeywell.ascot.enums.BFlowSetpointOverrideEnum;", false)) : cachedClass);
  
  // Loads the named class; unless keepArray is set, returns the component type of that array class
  static Class resolveClass(String className, boolean keepArray) { try { Class resolved = Class.forName(className); return keepArray ? resolved : resolved.getComponentType(); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
