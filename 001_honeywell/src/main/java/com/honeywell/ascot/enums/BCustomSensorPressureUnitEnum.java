/*
 * Frozen Niagara enum of five pressure units at ordinals 41 through 45. Each int constant is the
 * ordinal of one static instance created through the private constructor. make(int) and
 * make(String) return one of those instances by consulting the range of Pascal, and getType
 * reports TYPE.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorPressureUnitEnum extends BFrozenEnum {

  ////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public static final int PASCAL = 41;
  public static final int KILO_PASCAL = 42;
  /**
   * The ordinals are consecutive: Pascal 41, KiloPascal 42, InchesOfWater 43, PoundsPerSquareInch
   * 44, Bar 45.
   */
  public static final int INCHES_OF_WATER = 43;
  public static final int POUNDS_PER_SQUARE_INCH = 44;
  public static final int BAR = 45;

  public static final BCustomSensorPressureUnitEnum Pascal = new BCustomSensorPressureUnitEnum(PASCAL);
  public static final BCustomSensorPressureUnitEnum KiloPascal = new BCustomSensorPressureUnitEnum(KILO_PASCAL);
  public static final BCustomSensorPressureUnitEnum InchesOfWater = new BCustomSensorPressureUnitEnum(INCHES_OF_WATER);
  public static final BCustomSensorPressureUnitEnum PoundsPerSquareInch = new BCustomSensorPressureUnitEnum(POUNDS_PER_SQUARE_INCH);
  public static final BCustomSensorPressureUnitEnum Bar = new BCustomSensorPressureUnitEnum(BAR);

  public static final BCustomSensorPressureUnitEnum make(int ordinal) {
    // For example, make(44) yields PoundsPerSquareInch. The cast holds because only this class's
    // instances make up the range.
    return (BCustomSensorPressureUnitEnum)Pascal.getRange().get(ordinal, false);
  }
  public static final BCustomSensorPressureUnitEnum make(String tag) {
    return (BCustomSensorPressureUnitEnum)Pascal.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCustomSensorPressureUnitEnum.class);

  /**
   * Private, so the five constants are the only instances.
   */
  private BCustomSensorPressureUnitEnum(int ordinal)
  {
    super(ordinal);
  }

}
