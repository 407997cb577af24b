/*
 * Defines the three fixed values for a temperature-difference unit as a Niagara frozen enum, with
 * ordinals 56, 57 and 58 rather than 0 to 2. Callers turn a stored ordinal or tag back into one of
 * the shared instances through make, which looks it up in the range the framework builds for this
 * type.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorTemperatureDeltaUnitEnum extends BFrozenEnum {

  public final static int KELVIN_DEGREES = 56;
  public final static int CELSIUS_DEGREES = 57;
  public final static int FAHRENHEIT_DEGREES = 58;

  public final static BCustomSensorTemperatureDeltaUnitEnum KelvinDegrees = new BCustomSensorTemperatureDeltaUnitEnum(KELVIN_DEGREES);
  public final static BCustomSensorTemperatureDeltaUnitEnum CelsiusDegrees = new BCustomSensorTemperatureDeltaUnitEnum(CELSIUS_DEGREES);
  public final static BCustomSensorTemperatureDeltaUnitEnum FahrenheitDegrees = new BCustomSensorTemperatureDeltaUnitEnum(FAHRENHEIT_DEGREES);

  public final static Type TYPE = Sys.loadType(BCustomSensorTemperatureDeltaUnitEnum.class) ;
  public final Type getType() { return TYPE ; }
  
  /**
   * Takes the declared ordinal, so make(57) yields CelsiusDegrees, while passing 1 does not select
   * the second value.
   */
  public static final BCustomSensorTemperatureDeltaUnitEnum make(int ordinal) { return (BCustomSensorTemperatureDeltaUnitEnum)KelvinDegrees.getRange().get(ordinal, false) ; }
  public static final BCustomSensorTemperatureDeltaUnitEnum make(String tag) { return (BCustomSensorTemperatureDeltaUnitEnum)KelvinDegrees.getRange().get(tag) ; }


  private BCustomSensorTemperatureDeltaUnitEnum(int ordinal) {
    super(ordinal) ;
  }
  
}
