/*
 * Fixed Niagara enum of four values, ordinals 0 to 3, for a return-air enthalpy source setting.
 * The int constants repeat the ordinals, and the make factories map an ordinal or a tag back to
 * the singleton through the range reached via Undefined. DEFAULT points at Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BReturnAirEnthalpy extends BFrozenEnum {

  ///////////////////////////////////////////////////////////
  // Enum Ranges
  ///////////////////////////////////////////////////////////
  public static final BReturnAirEnthalpy Undefined = new BReturnAirEnthalpy(0);
  public static final BReturnAirEnthalpy UI_C7400AC = new BReturnAirEnthalpy(1);
  public static final BReturnAirEnthalpy UI_Custom1 = new BReturnAirEnthalpy(2);
  public static final BReturnAirEnthalpy UI_Custom2 = new BReturnAirEnthalpy(3);
  public static final int UNDEFINED = 0;
  /**
   * UI_C7400Ac is the int form of UI_C7400AC (ordinal 1); the names differ only in letter case.
   */
  public static final int UI_C7400Ac = 1;
  public static final int UI_CUSTOM_1 = 2;
  public static final int UI_CUSTOM_2 = 3;
  /**
   * For example, make(2) returns UI_Custom1, taken from the shared range rather than built anew.
   */
  public static final BReturnAirEnthalpy make(int ordinal) {
    return (BReturnAirEnthalpy)Undefined.getRange().get(ordinal, false);
  }
  public static final BReturnAirEnthalpy make(String tag) {
    return (BReturnAirEnthalpy)Undefined.getRange().get(tag);
  }
  private BReturnAirEnthalpy(int ordinal) {
    super(ordinal);
  }
  ///////////////////////////////////////////////////////////
  // Type
  ///////////////////////////////////////////////////////////
  public final Type getType() { return TYPE; }
  public final static Type TYPE = Sys.loadType(BReturnAirEnthalpy.class);
  /**
   * Same object as Undefined, ordinal 0.
   */
  public final static BReturnAirEnthalpy DEFAULT = Undefined;
}
