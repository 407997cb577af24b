/*
 * Frozen Niagara enum of seven length units, metric and imperial, at ordinals 27 through 33, just
 * above the illumination units' 25 and 26. Each int constant feeds one static instance. make(int)
 * and make(String) look up a value in the range reached through Meter, and TYPE ties the class to
 * the Baja type registry.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorLengthUnitEnum extends BFrozenEnum {

  ////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public static final int METER = 27;
  /**
   * The ordinals run from 27 to 33 with no gap, so an ordinal outside that span matches none of
   * these seven values.
   */
  public static final int CENTIMETER = 28;
  public static final int MILLIMETER = 29;
  public static final int KILOMETER = 30;
  public static final int MICROMETER = 31;
  public static final int INCH = 32;
  public static final int FOOT = 33;

  public static final BCustomSensorLengthUnitEnum Meter = new BCustomSensorLengthUnitEnum(METER);
  public static final BCustomSensorLengthUnitEnum Centimeter = new BCustomSensorLengthUnitEnum(CENTIMETER);
  public static final BCustomSensorLengthUnitEnum Millimeter = new BCustomSensorLengthUnitEnum(MILLIMETER);
  public static final BCustomSensorLengthUnitEnum Kilometer = new BCustomSensorLengthUnitEnum(KILOMETER);
  public static final BCustomSensorLengthUnitEnum Micrometer = new BCustomSensorLengthUnitEnum(MICROMETER);
  public static final BCustomSensorLengthUnitEnum Inch = new BCustomSensorLengthUnitEnum(INCH);
  public static final BCustomSensorLengthUnitEnum Foot = new BCustomSensorLengthUnitEnum(FOOT);

  public static final BCustomSensorLengthUnitEnum make(int ordinal) {
    // Meter is only a handle to the shared range. For example, make(32) yields Inch, and the cast
    // holds because the range is made of this class's instances.
    return (BCustomSensorLengthUnitEnum)Meter.getRange().get(ordinal, false);
  }
  public static final BCustomSensorLengthUnitEnum make(String tag) {
    return (BCustomSensorLengthUnitEnum)Meter.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCustomSensorLengthUnitEnum.class);

  /**
   * Private, so Meter through Foot are the only instances that exist.
   */
  private BCustomSensorLengthUnitEnum(int ordinal)
  {
    super(ordinal);
  }

}
