/*
 * Defines Celsius, Kelvin and Fahrenheit as frozen enum values with ordinals 53 to 55, and make
 * converts a stored ordinal or tag into the matching shared instance through the type's range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorTemperatureUnitEnum extends BFrozenEnum {

  /**
   * Celsius is 53 and Kelvin 54, so Celsius comes first here, while the temperature-delta enum
   * puts Kelvin first.
   */
  public final static int CELSIUS = 53;
  public final static int KELVIN = 54;
  public final static int FAHRENHEIT = 55;

  public final static BCustomSensorTemperatureUnitEnum Celsius = new BCustomSensorTemperatureUnitEnum(CELSIUS);
  public final static BCustomSensorTemperatureUnitEnum Kelvin = new BCustomSensorTemperatureUnitEnum(KELVIN);
  public final static BCustomSensorTemperatureUnitEnum Fahrenheit = new BCustomSensorTemperatureUnitEnum(FAHRENHEIT);

  public final static Type TYPE = Sys.loadType(BCustomSensorTemperatureUnitEnum.class) ;
  public final Type getType() { return TYPE ; }
  
  public static final BCustomSensorTemperatureUnitEnum make(int ordinal) { return (BCustomSensorTemperatureUnitEnum)Celsius.getRange().get(ordinal, false) ; }
  public static final BCustomSensorTemperatureUnitEnum make(String tag) { return (BCustomSensorTemperatureUnitEnum)Celsius.getRange().get(tag) ; }


  private BCustomSensorTemperatureUnitEnum(int ordinal) {
    super(ordinal) ;
  }
  
}
