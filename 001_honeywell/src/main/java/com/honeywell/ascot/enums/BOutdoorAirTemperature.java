/*
 * Defines ten fixed outdoor air temperature options, ordinals 0 to 9, as a Niagara frozen enum.
 * The private constructor leaves the static instances as the only values, and make(int) and
 * make(String) return them from the type's range. The int constants mirror the ordinals for use
 * with getOrdinal().
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BOutdoorAirTemperature
  extends BFrozenEnum
{
  /**
   * These values must match the literal ordinals of the instances below. For example, NVI_OD_TEMP
   * is 9 and nviOdTemp is built with 9, so any change has to be made in both places.
   */
  public static final int UNDEFINED = 0;
  public static final int UI_20KNTC = 1;
  public static final int C7400S_TEMP_0 = 2;
  public static final int C7400S_TEMP_1 = 3;
  public static final int C7400S_TEMP_2 = 4;
  public static final int C7400S_TEMP_3 = 5;
  public static final int C7400S_TEMP_4 = 6;
  public static final int UI_CUSTOM_1 = 7;
  public static final int UI_CUSTOM_2 = 8;
  public static final int NVI_OD_TEMP = 9;
  
  private BOutdoorAirTemperature(int ordinal)
  {
    super(ordinal);
  }
  
  public static final BOutdoorAirTemperature make(int ordinal)
  {
    // Resolves through the range reached from Undefined, so make(1) returns the existing UI_20Kntc
    // instance.
    return (BOutdoorAirTemperature)Undefined.getRange().get(ordinal, false);
  }
  
  public static final BOutdoorAirTemperature make(String tag)
  {
    return (BOutdoorAirTemperature)Undefined.getRange().get(tag);
  }
  
  public final Type getType()
  {
    return TYPE;
  }
  
  /**
   * These are created before TYPE because static fields run in textual order. Moving TYPE above
   * them would load the type before any instance exists.
   */
  public static final BOutdoorAirTemperature Undefined = new BOutdoorAirTemperature(0);
  public static final BOutdoorAirTemperature UI_20Kntc = new BOutdoorAirTemperature(1);
  public static final BOutdoorAirTemperature C7400sTemp_0 = new BOutdoorAirTemperature(2);
  public static final BOutdoorAirTemperature C7400sTemp_1 = new BOutdoorAirTemperature(3);
  public static final BOutdoorAirTemperature C7400sTemp_2 = new BOutdoorAirTemperature(4);
  public static final BOutdoorAirTemperature C7400sTemp_3 = new BOutdoorAirTemperature(5);
  public static final BOutdoorAirTemperature C7400sTemp_4 = new BOutdoorAirTemperature(6);
  public static final BOutdoorAirTemperature UI_Custom1 = new BOutdoorAirTemperature(7);
  public static final BOutdoorAirTemperature UI_Custom2 = new BOutdoorAirTemperature(8);
  public static final BOutdoorAirTemperature nviOdTemp = new BOutdoorAirTemperature(9);
  public static final Type TYPE = Sys.loadType(BOutdoorAirTemperature.class);
  /**
   * DEFAULT is an alias for Undefined, not a separate value.
   */
  public static final BOutdoorAirTemperature DEFAULT = Undefined;
}
