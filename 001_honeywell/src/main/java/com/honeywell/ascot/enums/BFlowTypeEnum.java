/*
 * Declares a fixed Baja frozen enum of three flow types with ordinals 0 to 2. make finds a
 * constant by ordinal or tag through the range of FlowNormal, and TYPE is loaded once at class
 * initialization.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFlowTypeEnum
  extends BFrozenEnum
{
  private BFlowTypeEnum(int ordinal) { super(ordinal); }
  
  public static final BFlowTypeEnum FlowNormal = new BFlowTypeEnum(0);
  public static final BFlowTypeEnum FlowTracking = new BFlowTypeEnum(1);
  /**
   * ShareWallModule is 2 here but 1 in BFlowTypeSingleDuctEnum, so the same name has a different
   * ordinal in the two types.
   */
  public static final BFlowTypeEnum ShareWallModule = new BFlowTypeEnum(2);
  
  /**
   * Keep each int equal to its constant's ordinal, for example FLOW_TRACKING and FlowTracking are
   * both 1.
   */
  public static final int FLOW_NORMAL = 0;
  public static final int FLOW_TRACKING = 1;
  public static final int SHARE_WALL_MODULE = 2;
  
  public static final BFlowTypeEnum make(int ordinal) { return (BFlowTypeEnum)FlowNormal.getRange().get(ordinal, false); }
  
  public static final BFlowTypeEnum make(String tag) { return (BFlowTypeEnum)FlowNormal.getRange().get(tag); }
  
  public final Type getType() { return TYPE; }
  
  static Class cachedClass = null;
  
  /**
   * resolveClass turns the array-class name into this class before Sys.loadType builds the Type.
   */
  public static final Type TYPE = Sys.loadType(cachedClass == null ? (cachedClass = resolveClass("[Lcom.honeywell.ascot.enums.BFlowTypeEnum;", false)) : cachedClass);
  
  // Loads the named class; unless keepArray is set, returns the component type of that array class
  static Class resolveClass(String className, boolean keepArray) { try { Class resolved = Class.forName(className); return keepArray ? resolved : resolved.getComponentType(); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
