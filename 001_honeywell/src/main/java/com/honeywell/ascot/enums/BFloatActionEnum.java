/*
 * Declares a two-value Baja frozen enum, Open100 at ordinal 0 and Closed100 at ordinal 1, with
 * make lookups by ordinal or tag and a TYPE loaded once at class initialization.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFloatActionEnum
  extends BFrozenEnum
{
  private BFloatActionEnum(int ordinal) { super(ordinal); }
  
  public static final BFloatActionEnum Open100 = new BFloatActionEnum(0);
  public static final BFloatActionEnum Closed100 = new BFloatActionEnum(1);
  
  /**
   * Keep these equal to the ordinals of the two constants: OPEN_100 is 0 like Open100, CLOSED_100
   * is 1 like Closed100.
   */
  public static final int OPEN_100 = 0;
  public static final int CLOSED_100 = 1;
  
  public static final BFloatActionEnum make(int ordinal) { return (BFloatActionEnum)Open100.getRange().get(ordinal, false); }
  
  public static final BFloatActionEnum make(String tag) { return (BFloatActionEnum)Open100.getRange().get(tag); }
  
  public final Type getType() { return TYPE; }
  
  static Class cachedClass = null;
  
  /**
   * Because cachedClass was just set to null, the resolve branch always runs here and caches the
   * class it returns.
   */
  public static final Type TYPE = Sys.loadType(cachedClass == null ? (cachedClass = resolveClass("[Lcom.honeywell.ascot.enums.BFloatActionEnum;", false)) : cachedClass);
  
  // Loads the named class; unless keepArray is set, returns the component type of that array class
  static Class resolveClass(String className, boolean keepArray) { try { Class resolved = Class.forName(className); return keepArray ? resolved : resolved.getComponentType(); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
