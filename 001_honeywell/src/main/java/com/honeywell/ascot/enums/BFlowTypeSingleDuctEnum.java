/*
 * Declares a fixed Baja frozen enum of two flow types, FlowNormal at 0 and ShareWallModule at 1.
 * make finds a constant by ordinal or tag through the type's range, and TYPE is loaded once at
 * class initialization.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFlowTypeSingleDuctEnum
  extends BFrozenEnum
{
  private BFlowTypeSingleDuctEnum(int ordinal) { super(ordinal); }
  
  public static final BFlowTypeSingleDuctEnum FlowNormal = new BFlowTypeSingleDuctEnum(0);
  /**
   * This type has no FlowTracking, so ShareWallModule moves to 1, while BFlowTypeEnum numbers it
   * 2.
   */
  public static final BFlowTypeSingleDuctEnum ShareWallModule = new BFlowTypeSingleDuctEnum(1);
  
  /**
   * These ints must stay equal to the two ordinals above.
   */
  public static final int FLOW_NORMAL = 0;
  public static final int SHARE_WALL_MODULE = 1;
  
  public static final BFlowTypeSingleDuctEnum make(int ordinal) { return (BFlowTypeSingleDuctEnum)FlowNormal.getRange().get(ordinal, false); }
  
  public static final BFlowTypeSingleDuctEnum make(String tag) { return (BFlowTypeSingleDuctEnum)FlowNormal.getRange().get(tag); }
  
  public final Type getType() { return TYPE; }
  
  static Class cachedClass = null;
  
  /**
   * cachedClass is null at this point, so the component class of the named array is resolved and
   * cached.
   */
  public static final Type TYPE = Sys.loadType(cachedClass == null ? (cachedClass = resolveClass("[Lcom.honeywell.ascot.enums.BFlowTypeSingleDuctEnum;", false)) : cachedClass);
  
  // Loads the named class; unless keepArray is set, returns the component type of that array class
  static Class resolveClass(String className, boolean keepArray) { try { Class resolved = Class.forName(className); return keepArray ? resolved : resolved.getComponentType(); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
