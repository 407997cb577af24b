/*
 * Frozen enum of six Zio space temperature sources, with ordinals 0 to 5 and ZioTempYSnapshot
 * inserted at 2. That insertion moves UI_Custom1, UI_Custom2 and the snapshot value one place
 * above their ordinals in the plain enum. An ordinal taken from one of these sibling types
 * therefore must not be passed to another type's make. Lookups go through the range reached from
 * Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSpaceTemperatureZioEnum extends BFrozenEnum {

  public static final int UNDEFINED = 0;
  public static final int UI_20KNTC = 1;
  public static final int ZIO_TEMP_YSNAPSHOT = 2;
  public static final int UI_CUSTOM_1 = 3;
  public static final int UI_CUSTOM_2 = 4;
  public static final int NVI_SPACE_TEMP_TEMP_POUT_SNAPSHOT = 5;

  public static final BSpaceTemperatureZioEnum Undefined =
    new BSpaceTemperatureZioEnum(UNDEFINED);

  public static final BSpaceTemperatureZioEnum UI_20Kntc =
    new BSpaceTemperatureZioEnum(UI_20KNTC);

  public static final BSpaceTemperatureZioEnum ZioTempYSnapshot =
    new BSpaceTemperatureZioEnum(ZIO_TEMP_YSNAPSHOT);

  public static final BSpaceTemperatureZioEnum UI_Custom1 =
    new BSpaceTemperatureZioEnum(UI_CUSTOM_1);

  public static final BSpaceTemperatureZioEnum UI_Custom2 =
    new BSpaceTemperatureZioEnum(UI_CUSTOM_2);

  public static final BSpaceTemperatureZioEnum nviSpaceTemp_tempPoutSnapshot =
    new BSpaceTemperatureZioEnum(NVI_SPACE_TEMP_TEMP_POUT_SNAPSHOT);

  /**
   * All six instances above are initialized before this line runs, because static fields
   * initialize in order.
   */
  public static final Type TYPE = Sys.loadType(BSpaceTemperatureZioEnum.class);

  @Override
  public final Type getType() { return TYPE; }

  public static final BSpaceTemperatureZioEnum make(int ordinal)
  {
    // make(2) returns ZioTempYSnapshot, while in the plain enum ordinal 2 is UI_Custom1.
    return (BSpaceTemperatureZioEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BSpaceTemperatureZioEnum make(String tag)
  {
    return (BSpaceTemperatureZioEnum)Undefined.getRange().get(tag);
  }

  /**
   * Private, so the six static fields are the only values.
   */
  private BSpaceTemperatureZioEnum(int ordinal) { super(ordinal); }

}
