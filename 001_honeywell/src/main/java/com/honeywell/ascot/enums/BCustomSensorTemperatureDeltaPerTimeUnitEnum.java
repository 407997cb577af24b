/*
 * Frozen Niagara enum of three rate-of-temperature-change units at ordinals 59 to 61. It mixes a
 * per-minute Celsius rate with per-hour Kelvin and Fahrenheit rates. The static instances are its
 * only values, make(int) and make(String) find them through the range of DegreesCelsiusPerMinute,
 * and TYPE ties the class to the Baja type registry.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorTemperatureDeltaPerTimeUnitEnum extends BFrozenEnum {

  ////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public static final int DEGREES_CELSIUS_PER_MINUTE = 59;
  /**
   * The time bases differ: the Celsius member is per minute, while the other two are per hour, so
   * values in these units need scaling before comparison.
   */
  public static final int DEGREES_KELVIN_PER_HOUR = 60;
  public static final int DEGREES_FAHRENHEIT_PER_HOUR = 61;

  public static final BCustomSensorTemperatureDeltaPerTimeUnitEnum DegreesCelsiusPerMinute = new BCustomSensorTemperatureDeltaPerTimeUnitEnum(DEGREES_CELSIUS_PER_MINUTE);
  public static final BCustomSensorTemperatureDeltaPerTimeUnitEnum DegreesKelvinPerHour = new BCustomSensorTemperatureDeltaPerTimeUnitEnum(DEGREES_KELVIN_PER_HOUR);
  public static final BCustomSensorTemperatureDeltaPerTimeUnitEnum DegreesFahrenheitPerHour = new BCustomSensorTemperatureDeltaPerTimeUnitEnum(DEGREES_FAHRENHEIT_PER_HOUR);

  public static final BCustomSensorTemperatureDeltaPerTimeUnitEnum make(int ordinal) {
    // For example, make(60) returns DegreesKelvinPerHour. The cast holds because the range is made
    // of this class's instances.
    return (BCustomSensorTemperatureDeltaPerTimeUnitEnum)DegreesCelsiusPerMinute.getRange().get(ordinal, false);
  }
  public static final BCustomSensorTemperatureDeltaPerTimeUnitEnum make(String tag) {
    return (BCustomSensorTemperatureDeltaPerTimeUnitEnum)DegreesCelsiusPerMinute.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCustomSensorTemperatureDeltaPerTimeUnitEnum.class);

  /**
   * Private, so the three constants above are the only instances.
   */
  private BCustomSensorTemperatureDeltaPerTimeUnitEnum(int ordinal)
  {
    super(ordinal);
  }

}
