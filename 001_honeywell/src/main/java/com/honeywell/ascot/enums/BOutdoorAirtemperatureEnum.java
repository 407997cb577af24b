/*
 * Defines six outdoor air temperature options as a frozen enum whose ordinals run 0 to 4 and then
 * jump to 19. Values are reached only through the static instances or the two make lookups.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BOutdoorAirtemperatureEnum
  extends BFrozenEnum
{
  public static final int UNDEFINED = 0;
  public static final int UI_20KNTC = 1;
  public static final int C7400S_TEMP_YSNAPSHOT = 2;
  public static final int UI_CUSTOM_1 = 3;
  public static final int UI_CUSTOM_2 = 4;
  /**
   * The ordinal skips from 4 to 19. The instance below also uses 19, so the two must stay equal,
   * and no instance has an ordinal from 5 to 18.
   */
  public static final int NVI_OD_TEMP_TEMP_POUT_SNAPSHOT = 19;
  
  private BOutdoorAirtemperatureEnum(int ordinal)
  {
    super(ordinal);
  }
  
  public static final BOutdoorAirtemperatureEnum make(int ordinal)
  {
    // Returns an existing instance from the range, for example make(19) gives
    // nviOdTemp_tempPoutSnapshot.
    return (BOutdoorAirtemperatureEnum)Undefined.getRange().get(ordinal, false);
  }
  
  public static final BOutdoorAirtemperatureEnum make(String tag)
  {
    return (BOutdoorAirtemperatureEnum)Undefined.getRange().get(tag);
  }
  
  public final Type getType()
  {
    return TYPE;
  }
  
  /**
   * Declared before TYPE so that every instance exists when Sys.loadType runs.
   */
  public static final BOutdoorAirtemperatureEnum Undefined = new BOutdoorAirtemperatureEnum(0);
  public static final BOutdoorAirtemperatureEnum UI_20Kntc = new BOutdoorAirtemperatureEnum(1);
  public static final BOutdoorAirtemperatureEnum C7400sTempYSnapshot = new BOutdoorAirtemperatureEnum(2);
  public static final BOutdoorAirtemperatureEnum UI_Custom1 = new BOutdoorAirtemperatureEnum(3);
  public static final BOutdoorAirtemperatureEnum UI_Custom2 = new BOutdoorAirtemperatureEnum(4);
  public static final BOutdoorAirtemperatureEnum nviOdTemp_tempPoutSnapshot = new BOutdoorAirtemperatureEnum(19);
  public static final Type TYPE = Sys.loadType(BOutdoorAirtemperatureEnum.class);
}
