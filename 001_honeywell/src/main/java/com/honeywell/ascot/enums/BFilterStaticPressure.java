/*
 * Declares a fixed Baja frozen enum of six filter static pressure choices with ordinals 0 to 5,
 * starting at Undefined, which is also DEFAULT. make converts an ordinal or tag to a constant by
 * way of the type's range, and the int constants mirror the ordinals for switch statements. TYPE
 * is loaded once at class initialization and shared by every instance through getType.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFilterStaticPressure
  extends BFrozenEnum
{
  private BFilterStaticPressure(int ordinal) { super(ordinal); }
  
  public static final BFilterStaticPressure Undefined = new BFilterStaticPressure(0);
  /**
   * The numbering here differs from BGeneralInputToReportNetworkEnum for the same names:
   * UI_PressQtrInWc is 1 here but 6 there, so an ordinal from one type does not name the same
   * choice in the other.
   */
  public static final BFilterStaticPressure UI_PressQtrInWc = new BFilterStaticPressure(1);
  public static final BFilterStaticPressure UI_Press2_5inWc = new BFilterStaticPressure(2);
  public static final BFilterStaticPressure UI_Press5inWc = new BFilterStaticPressure(3);
  public static final BFilterStaticPressure UI_Custom1 = new BFilterStaticPressure(4);
  public static final BFilterStaticPressure UI_Custom2 = new BFilterStaticPressure(5);
  
  /**
   * These ints must stay equal to the ordinals above, for example UI_CUSTOM_2 and UI_Custom2 are
   * both 5.
   */
  public static final int UNDEFINED = 0;
  public static final int UI_PRESS_QTR_IN_WC = 1;
  public static final int UI_PRESS_2_5IN_WC = 2;
  public static final int UI_PRESS_5IN_WC = 3;
  public static final int UI_CUSTOM_1 = 4;
  public static final int UI_CUSTOM_2 = 5;
  
  /**
   * DEFAULT is the same object as Undefined, so comparing with == against either gives the same
   * result.
   */
  public static final BFilterStaticPressure DEFAULT = Undefined;
  
  public static final BFilterStaticPressure make(int ordinal) { return (BFilterStaticPressure)Undefined.getRange().get(ordinal, false); }
  
  public static final BFilterStaticPressure make(String tag) { return (BFilterStaticPressure)Undefined.getRange().get(tag); }
  
  public final Type getType() { return TYPE; }
  
  static Class cachedClass = null;
  
  /**
   * The array-class name is reduced to its component class by resolveClass before Sys.loadType
   * builds the shared Type.
   */
  public static final Type TYPE = Sys.loadType(cachedClass == null ? (cachedClass = resolveClass("[Lcom.honeywell.ascot.enums.BFilterStaticPressure;", false)) : cachedClass);
  
  // Loads the named class; unless keepArray is set, returns the component type of that array class
  static Class resolveClass(String className, boolean keepArray) { try { Class resolved = Class.forName(className); return keepArray ? resolved : resolved.getComponentType(); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
