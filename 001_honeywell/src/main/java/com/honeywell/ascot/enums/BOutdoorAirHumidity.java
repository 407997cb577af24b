/*
 * Defines eleven fixed outdoor air humidity options, ordinals 0 to 10, as a Niagara frozen enum.
 * Because the constructor is private, the static instances are the only values, and both make
 * methods hand back one of them. The int constants repeat the same ordinals so callers can switch
 * on getOrdinal().
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BOutdoorAirHumidity
  extends BFrozenEnum
{
  /**
   * Each int constant must equal the ordinal of the instance with the matching name below. For
   * example, C7400S_RH_2 is 5 and C7400sRH_2 is built with 5. The instances use literals, so the
   * two lists have to be kept in step by hand.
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
  public static final int NVI_OD_HUM = 10;
  
  /**
   * Each ordinal passed here must be unique in the class so that make(int) resolves to exactly one
   * instance.
   */
  private BOutdoorAirHumidity(int ordinal)
  {
    super(ordinal);
  }
  
  /**
   * Looks the ordinal up in the range reached through Undefined and returns an existing field, for
   * example make(3) gives C7400sRH_0, rather than a new object.
   */
  public static final BOutdoorAirHumidity make(int ordinal)
  {
    return (BOutdoorAirHumidity)Undefined.getRange().get(ordinal, false);
  }
  
  /**
   * Same range lookup, keyed by tag instead of ordinal.
   */
  public static final BOutdoorAirHumidity make(String tag)
  {
    return (BOutdoorAirHumidity)Undefined.getRange().get(tag);
  }
  
  public final Type getType()
  {
    return TYPE;
  }
  
  /**
   * Static fields initialize in textual order, so all of these instances exist before TYPE is
   * loaded below.
   */
  public static final BOutdoorAirHumidity Undefined = new BOutdoorAirHumidity(0);
  public static final BOutdoorAirHumidity UI_RH_0_10vdc = new BOutdoorAirHumidity(1);
  public static final BOutdoorAirHumidity UI_RH_2_10vdc = new BOutdoorAirHumidity(2);
  public static final BOutdoorAirHumidity C7400sRH_0 = new BOutdoorAirHumidity(3);
  public static final BOutdoorAirHumidity C7400sRH_1 = new BOutdoorAirHumidity(4);
  public static final BOutdoorAirHumidity C7400sRH_2 = new BOutdoorAirHumidity(5);
  public static final BOutdoorAirHumidity C7400sRH_3 = new BOutdoorAirHumidity(6);
  public static final BOutdoorAirHumidity C7400sRH_4 = new BOutdoorAirHumidity(7);
  public static final BOutdoorAirHumidity UI_Custom1 = new BOutdoorAirHumidity(8);
  public static final BOutdoorAirHumidity UI_Custom2 = new BOutdoorAirHumidity(9);
  public static final BOutdoorAirHumidity nviOdHum = new BOutdoorAirHumidity(10);
  public static final Type TYPE = Sys.loadType(BOutdoorAirHumidity.class);
  /**
   * DEFAULT is the same object as Undefined, ordinal 0.
   */
  public static final BOutdoorAirHumidity DEFAULT = Undefined;
}
