/*
 * Defines a closed set of six choices for the conventional space temperature source as a Niagara
 * frozen enum, with ordinals 0 to 5. Each int constant fixes an ordinal, and one shared instance
 * is built from it when the class loads. The two make methods map an ordinal or a tag back to one
 * of those shared instances through the type's enum range. The same names carry different ordinals
 * in the sibling enums: UI_20KNTC is 2 here but 1 in the plain and Zio variants.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSpaceTemperatureConventionalEnum extends BFrozenEnum {

  public static final int UNDEFINED = 0;
  public static final int UI_TR2X_SENSOR = 1;
  public static final int UI_20KNTC = 2;
  public static final int UI_CUSTOM_1 = 3;
  public static final int UI_CUSTOM_2 = 4;
  public static final int NVI_SPACE_TEMP_TEMP_POUT_SNAPSHOT = 5;

  public static final BSpaceTemperatureConventionalEnum Undefined =
    new BSpaceTemperatureConventionalEnum(UNDEFINED);

  public static final BSpaceTemperatureConventionalEnum UI_TR2xSensor =
    new BSpaceTemperatureConventionalEnum(UI_TR2X_SENSOR);

  public static final BSpaceTemperatureConventionalEnum UI_20Kntc =
    new BSpaceTemperatureConventionalEnum(UI_20KNTC);

  public static final BSpaceTemperatureConventionalEnum UI_Custom1 =
    new BSpaceTemperatureConventionalEnum(UI_CUSTOM_1);

  public static final BSpaceTemperatureConventionalEnum UI_Custom2 =
    new BSpaceTemperatureConventionalEnum(UI_CUSTOM_2);

  public static final BSpaceTemperatureConventionalEnum nviSpaceTemp_tempPoutSnapshot =
    new BSpaceTemperatureConventionalEnum(NVI_SPACE_TEMP_TEMP_POUT_SNAPSHOT);

  /**
   * Static initializers run in source order, so all six instances already exist when the type is
   * loaded.
   */
  public static final Type TYPE = Sys.loadType(BSpaceTemperatureConventionalEnum.class);

  @Override
  public final Type getType() { return TYPE; }

  public static final BSpaceTemperatureConventionalEnum make(int ordinal)
  {
    // Undefined is only an entry point, since its range covers the whole type; make(2) yields
    // UI_20Kntc.
    return (BSpaceTemperatureConventionalEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BSpaceTemperatureConventionalEnum make(String tag)
  {
    return (BSpaceTemperatureConventionalEnum)Undefined.getRange().get(tag);
  }

  /**
   * Private, so the six static fields are the only instances of this type.
   */
  private BSpaceTemperatureConventionalEnum(int ordinal) { super(ordinal); }

}
