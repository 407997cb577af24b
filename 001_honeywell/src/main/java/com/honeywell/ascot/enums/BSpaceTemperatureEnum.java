/*
 * Frozen enum listing five space temperature sources, with ordinals 0 to 4. It has the
 * conventional variant's values minus the TR2x sensor, so each later value sits one lower:
 * NVI_SPACE_TEMP_TEMP_POUT_SNAPSHOT is 4 here but 5 there. The make methods return the shared
 * instance for an ordinal or tag, using the range reached through Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSpaceTemperatureEnum extends BFrozenEnum {

  public static final int UNDEFINED = 0;
  public static final int UI_20KNTC = 1;
  public static final int UI_CUSTOM_1 = 2;
  public static final int UI_CUSTOM_2 = 3;
  public static final int NVI_SPACE_TEMP_TEMP_POUT_SNAPSHOT = 4;

  public static final BSpaceTemperatureEnum Undefined =
    new BSpaceTemperatureEnum(UNDEFINED);

  public static final BSpaceTemperatureEnum UI_20Kntc =
    new BSpaceTemperatureEnum(UI_20KNTC);

  public static final BSpaceTemperatureEnum UI_Custom1 =
    new BSpaceTemperatureEnum(UI_CUSTOM_1);

  public static final BSpaceTemperatureEnum UI_Custom2 =
    new BSpaceTemperatureEnum(UI_CUSTOM_2);

  public static final BSpaceTemperatureEnum nviSpaceTemp_tempPoutSnapshot =
    new BSpaceTemperatureEnum(NVI_SPACE_TEMP_TEMP_POUT_SNAPSHOT);

  public static final Type TYPE = Sys.loadType(BSpaceTemperatureEnum.class);

  @Override
  public final Type getType() { return TYPE; }

  public static final BSpaceTemperatureEnum make(int ordinal)
  {
    // make(1) returns UI_20Kntc here, whereas ordinal 1 in the conventional enum is the TR2x
    // sensor.
    return (BSpaceTemperatureEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BSpaceTemperatureEnum make(String tag)
  {
    return (BSpaceTemperatureEnum)Undefined.getRange().get(tag);
  }

  /**
   * Private, so only the five static fields create values.
   */
  private BSpaceTemperatureEnum(int ordinal) { super(ordinal); }

}
