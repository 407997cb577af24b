/*
 * Fixed Niagara enum of eleven values, ordinals 0 to 10, for a return-air humidity source setting.
 * The values are grouped as undefined, two UI_RH voltage variants, five C7400sRH variants, two
 * custom inputs and a network variable. The int constants repeat those ordinals in the same
 * groups. The make factories map an ordinal or a tag back to the singleton through the range
 * reached via Undefined, and DEFAULT names Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BReturnAirHumidity extends BFrozenEnum {

  ///////////////////////////////////////////////////////////
  // Enum Ranges
  ///////////////////////////////////////////////////////////
  public static final BReturnAirHumidity Undefined = new BReturnAirHumidity(0);

  public static final BReturnAirHumidity UI_RH_0_10vdc = new BReturnAirHumidity(1);
  public static final BReturnAirHumidity UI_RH_2_10vdc = new BReturnAirHumidity(2);

  /**
   * The five C7400sRH values take consecutive ordinals 3 through 7, so each one's ordinal is its
   * numeric suffix plus 3; for example, C7400sRH_2 is 5.
   */
  public static final BReturnAirHumidity C7400sRH_0 = new BReturnAirHumidity(3);
  public static final BReturnAirHumidity C7400sRH_1 = new BReturnAirHumidity(4);
  public static final BReturnAirHumidity C7400sRH_2 = new BReturnAirHumidity(5);
  public static final BReturnAirHumidity C7400sRH_3 = new BReturnAirHumidity(6);
  public static final BReturnAirHumidity C7400sRH_4 = new BReturnAirHumidity(7);

  public static final BReturnAirHumidity UI_Custom1 = new BReturnAirHumidity(8);
  public static final BReturnAirHumidity UI_Custom2 = new BReturnAirHumidity(9);
  public static final BReturnAirHumidity nviReturnAirHum = new BReturnAirHumidity(10);

  /**
   * Each int must match its instance's ordinal. If you insert a value in the middle, you must
   * renumber both lists together, or stored ordinals will map to a different value.
   */
  public static final int UNDEFINED = 0;
  public static final int UI_RH_0_10VDC = 1;
  public static final int UI_RH_2_10VDC = 2;

  public static final int C7400S_RH_0 = 3;
  public static final int C7400S_RH_1 = 4;
  public static final int C7400S_RH_2 = 5;
  public static final int C7400S_RH_3 = 6;
  public static final int C7400S_RH_4 = 7;

  public static final int UI_CUSTOM_1 = 8;
  public static final int UI_CUSTOM_2 = 9;
  public static final int NVI_RETURN_AIR_HUM = 10;

  /**
   * For example, make(10) returns nviReturnAirHum and make(0) returns Undefined, both as existing
   * singletons.
   */
  public static final BReturnAirHumidity make(int ordinal) {
    return (BReturnAirHumidity)Undefined.getRange().get(ordinal, false);
  }
  public static final BReturnAirHumidity make(String tag) {
    return (BReturnAirHumidity)Undefined.getRange().get(tag);
  }

  private BReturnAirHumidity(int ordinal) {
    super(ordinal);
  }

  ///////////////////////////////////////////////////////////
  // Type
  ///////////////////////////////////////////////////////////

  public final Type getType() { return TYPE; }
  public final static Type TYPE = Sys.loadType(BReturnAirHumidity.class);
  /**
   * Same object as Undefined, so a fresh setting starts at ordinal 0.
   */
  public final static BReturnAirHumidity DEFAULT = Undefined;
}
