/*
 * Niagara frozen enum of three speed units at ordinals 50 to 52. Each static instance wraps one of
 * the int constants. The make methods map an ordinal or tag to an instance through the range of
 * MetersPerSecond, and getType returns the TYPE loaded from Sys.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorSpeedUnitEnum extends BFrozenEnum {

  ////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public static final int METERS_PER_SECOND = 50;
  public static final int FEET_PER_SECOND = 51;
  /**
   * After 52 the numbering jumps, and the temperature-rate enum begins at 59.
   */
  public static final int FEET_PER_MINUTE = 52;

  public static final BCustomSensorSpeedUnitEnum MetersPerSecond = new BCustomSensorSpeedUnitEnum(METERS_PER_SECOND);
  public static final BCustomSensorSpeedUnitEnum FeetPerSecond = new BCustomSensorSpeedUnitEnum(FEET_PER_SECOND);
  public static final BCustomSensorSpeedUnitEnum FeetPerMinute = new BCustomSensorSpeedUnitEnum(FEET_PER_MINUTE);

  public static final BCustomSensorSpeedUnitEnum make(int ordinal) {
    // MetersPerSecond only gives access to the range. For example, make(51) returns FeetPerSecond.
    return (BCustomSensorSpeedUnitEnum)MetersPerSecond.getRange().get(ordinal, false);
  }
  public static final BCustomSensorSpeedUnitEnum make(String tag) {
    return (BCustomSensorSpeedUnitEnum)MetersPerSecond.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCustomSensorSpeedUnitEnum.class);

  /**
   * Private, so only these three instances exist.
   */
  private BCustomSensorSpeedUnitEnum(int ordinal)
  {
    super(ordinal);
  }

}
