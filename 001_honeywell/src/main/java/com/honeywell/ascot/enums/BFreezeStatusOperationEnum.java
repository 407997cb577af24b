/*
 * Declares a fixed Baja frozen enum of four freeze-status actions with ordinals 0 to 3, where
 * AlarmOnly at 0 is also DEFAULT. make returns a constant by ordinal or tag through the type's
 * range, the int constants mirror the ordinals, and TYPE is resolved once at class initialization
 * and returned by getType.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFreezeStatusOperationEnum
  extends BFrozenEnum
{
  private BFreezeStatusOperationEnum(int ordinal) { super(ordinal); }
  
  /**
   * Ordinals are contiguous from 0 to 3, so the int constants below can be checked against them
   * one for one.
   */
  public static final BFreezeStatusOperationEnum AlarmOnly = new BFreezeStatusOperationEnum(0);
  public static final BFreezeStatusOperationEnum CloseDmpr = new BFreezeStatusOperationEnum(1);
  public static final BFreezeStatusOperationEnum CloseDmprOpnHtg = new BFreezeStatusOperationEnum(2);
  public static final BFreezeStatusOperationEnum CloseDmprOpnHtgClg = new BFreezeStatusOperationEnum(3);
  
  /**
   * CLOSE_DMPR_OPN_HTG_CLG must stay 3 like CloseDmprOpnHtgClg; the same rule holds for each int.
   */
  public static final int ALARM_ONLY = 0;
  public static final int CLOSE_DMPR = 1;
  public static final int CLOSE_DMPR_OPN_HTG = 2;
  public static final int CLOSE_DMPR_OPN_HTG_CLG = 3;
  
  /**
   * DEFAULT is the same object as AlarmOnly.
   */
  public static final BFreezeStatusOperationEnum DEFAULT = AlarmOnly;
  
  public static final BFreezeStatusOperationEnum make(int ordinal) { return (BFreezeStatusOperationEnum)AlarmOnly.getRange().get(ordinal, false); }
  
  public static final BFreezeStatusOperationEnum make(String tag) { return (BFreezeStatusOperationEnum)AlarmOnly.getRange().get(tag); }
  
  public final Type getType() { return TYPE; }
  
  static Class cachedClass = null;
  
  /**
   * Because cachedClass is still null, resolveClass runs and its component class is cached and
   * passed to Sys.loadType.
   */
  public static final Type TYPE = Sys.loadType(cachedClass == null ? (cachedClass = resolveClass("[Lcom.honeywell.ascot.enums.BFreezeStatusOperationEnum;", false)) : cachedClass);
  
  // Loads the named class; unless keepArray is set, returns the component type of that array class
  static Class resolveClass(String className, boolean keepArray) { try { Class resolved = Class.forName(className); return keepArray ? resolved : resolved.getComponentType(); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
