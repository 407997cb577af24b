/*
 * Defines six frozen-enum values: four live inputs on ordinals 0 to 3, a snapshot on 24 and
 * Undefined on 255. UI_1outLive, on ordinal 0, serves both as the default and as the handle
 * through which the make overloads reach the range, so each returns an existing constant.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetSpaceCO2Enum extends BFrozenEnum
{

  /**
   * Private, so these six constants are the whole set.
   */
  private BBacnetSpaceCO2Enum(int ordinal)
  {
    super(ordinal);
  }

  public static final int UI_1OUT_LIVE = 0;
  public static final int UI_2OUT_LIVE = 1;
  public static final int UI_3OUT_LIVE = 2;
  public static final int UI_4OUT_LIVE = 3;
  public static final int NVI_SPACE_CO2_PPMOUT_SNAPSHOT = 24;
  public static final int UNDEFINED = 255;
  public static final BBacnetSpaceCO2Enum UI_1outLive = new BBacnetSpaceCO2Enum(UI_1OUT_LIVE);
  public static final BBacnetSpaceCO2Enum UI_2outLive = new BBacnetSpaceCO2Enum(UI_2OUT_LIVE);
  public static final BBacnetSpaceCO2Enum UI_3outLive = new BBacnetSpaceCO2Enum(UI_3OUT_LIVE);
  public static final BBacnetSpaceCO2Enum UI_4outLive = new BBacnetSpaceCO2Enum(UI_4OUT_LIVE);
  public static final BBacnetSpaceCO2Enum nviSpaceCO2_ppmoutSnapshot = new BBacnetSpaceCO2Enum(NVI_SPACE_CO2_PPMOUT_SNAPSHOT);
  public static final BBacnetSpaceCO2Enum Undefined = new BBacnetSpaceCO2Enum(UNDEFINED);

  /**
   * Placed after UI_1outLive so that static initialization assigns it a non-null value.
   */
  public static final BBacnetSpaceCO2Enum DEFAULT = UI_1outLive;

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetSpaceCO2Enum.class);

  /**
   * Factory method with ordinal.
   */
  public static final BBacnetSpaceCO2Enum make(int ordinal)
  {
    // For example, make(24) returns nviSpaceCO2_ppmoutSnapshot.
    return (BBacnetSpaceCO2Enum)UI_1outLive.getRange().get(ordinal, false);
  }

  /**
   * Factory method with tag.
   */
  public static final BBacnetSpaceCO2Enum make(String tag)
  {
    // Matches the tag against the same range.
    return (BBacnetSpaceCO2Enum)UI_1outLive.getRange().get(tag);
  }

}
