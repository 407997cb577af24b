/*
 * Fixed Niagara enum of five values, ordinals 0 to 4, for a return-air CO2 source setting. The int
 * constants mirror the ordinals. The make factories resolve values through the range reached via
 * Undefined, and DEFAULT exposes Undefined as the starting choice.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BReturnAirCO2 extends BFrozenEnum {

  ///////////////////////////////////////////////////////////
  // Enum Ranges
  ///////////////////////////////////////////////////////////
  public static final BReturnAirCO2 Undefined = new BReturnAirCO2(0);
  public static final BReturnAirCO2 UI_CO2 = new BReturnAirCO2(1);
  public static final BReturnAirCO2 UI_Custom1 = new BReturnAirCO2(2);
  public static final BReturnAirCO2 UI_Custom2 = new BReturnAirCO2(3);
  public static final BReturnAirCO2 nviReturnAirCO2 = new BReturnAirCO2(4);
  public static final int UNDEFINED = 0;
  /**
   * UI_Co2 is the int form of the instance UI_CO2; the two names differ only in letter case, so it
   * is easy to mix up the object and the number.
   */
  public static final int UI_Co2 = 1;
  public static final int UI_CUSTOM_1 = 2;
  public static final int UI_CUSTOM_2 = 3;
  public static final int NVI_RETURN_AIR_CO2 = 4;
  /**
   * For example, make(4) returns nviReturnAirCO2 from the range; it does not create a new object.
   */
  public static final BReturnAirCO2 make(int ordinal) {
    return (BReturnAirCO2)Undefined.getRange().get(ordinal, false);
  }
  public static final BReturnAirCO2 make(String tag) {
    return (BReturnAirCO2)Undefined.getRange().get(tag);
  }
  private BReturnAirCO2(int ordinal) {
    super(ordinal);
  }
  ///////////////////////////////////////////////////////////
  // Type
  ///////////////////////////////////////////////////////////
  public final Type getType() { return TYPE; }
  public final static Type TYPE = Sys.loadType(BReturnAirCO2.class);
  /**
   * DEFAULT is the same object as Undefined, so comparing by identity against either gives the
   * same answer.
   */
  public final static BReturnAirCO2 DEFAULT = Undefined;
}
