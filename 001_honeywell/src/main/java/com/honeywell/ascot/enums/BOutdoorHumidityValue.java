/*
 * Defines six outdoor humidity options, ordinals 0 to 5, as a frozen enum. Its private constructor
 * limits values to the static instances, which the make methods look up by ordinal or tag.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BOutdoorHumidityValue
  extends BFrozenEnum
{
  /**
   * Each constant equals the literal ordinal of its instance, for example C7400S_RHYSNAPSHOT is 5
   * and C7400sRHYSnapshot is built with 5.
   */
  public static final int UNDEFINED = 0;
  public static final int UI_RH_0_10VDC = 1;
  public static final int UI_RH_2_10VDC = 2;
  public static final int UI_CUSTOM_1 = 3;
  public static final int UI_CUSTOM_2 = 4;
  public static final int C7400S_RHYSNAPSHOT = 5;
  
  private BOutdoorHumidityValue(int ordinal)
  {
    super(ordinal);
  }
  
  public static final BOutdoorHumidityValue make(int ordinal)
  {
    // Looks up an existing instance through the range of Undefined; make(3) returns UI_Custom1.
    return (BOutdoorHumidityValue)Undefined.getRange().get(ordinal, false);
  }
  
  public static final BOutdoorHumidityValue make(String tag)
  {
    return (BOutdoorHumidityValue)Undefined.getRange().get(tag);
  }
  
  public final Type getType()
  {
    return TYPE;
  }
  
  /**
   * Static order matters here: these fields are set before TYPE so the instances already exist
   * when the type loads.
   */
  public static final BOutdoorHumidityValue Undefined = new BOutdoorHumidityValue(0);
  public static final BOutdoorHumidityValue UI_RH_0_10vdc = new BOutdoorHumidityValue(1);
  public static final BOutdoorHumidityValue UI_RH_2_10vdc = new BOutdoorHumidityValue(2);
  public static final BOutdoorHumidityValue UI_Custom1 = new BOutdoorHumidityValue(3);
  public static final BOutdoorHumidityValue UI_Custom2 = new BOutdoorHumidityValue(4);
  public static final BOutdoorHumidityValue C7400sRHYSnapshot = new BOutdoorHumidityValue(5);
  public static final Type TYPE = Sys.loadType(BOutdoorHumidityValue.class);
}
