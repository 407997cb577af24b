/*
 * Lists nine time units as frozen enum values numbered 62 through 70, and maps an ordinal or tag
 * back to the shared instance through the range that any one instance exposes.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorTimeUnitEnum extends BFrozenEnum {

  /**
   * Ordinals follow declaration order, not duration: Year is 65 yet MilliSecond is 68 and Hour is
   * 62, so comparing ordinals does not rank units by length.
   */
  public final static int HOUR = 62;
  public final static int MINUTE = 63;
  public final static int SECOND = 64;
  public final static int YEAR = 65;
  public final static int JULIAN_MONTH = 66;
  public final static int DAY = 67;
  public final static int MILLI_SECOND = 68;
  public final static int MICRO_SECOND = 69;
  public final static int NANO_SECOND = 70;

  public final static BCustomSensorTimeUnitEnum Hour = new BCustomSensorTimeUnitEnum(HOUR);
  public final static BCustomSensorTimeUnitEnum Minute = new BCustomSensorTimeUnitEnum(MINUTE);
  public final static BCustomSensorTimeUnitEnum Second = new BCustomSensorTimeUnitEnum(SECOND);
  public final static BCustomSensorTimeUnitEnum Year = new BCustomSensorTimeUnitEnum(YEAR);
  public final static BCustomSensorTimeUnitEnum JulianMonth = new BCustomSensorTimeUnitEnum(JULIAN_MONTH);
  public final static BCustomSensorTimeUnitEnum Day = new BCustomSensorTimeUnitEnum(DAY);
  public final static BCustomSensorTimeUnitEnum MilliSecond = new BCustomSensorTimeUnitEnum(MILLI_SECOND);
  public final static BCustomSensorTimeUnitEnum MicroSecond = new BCustomSensorTimeUnitEnum(MICRO_SECOND);
  public final static BCustomSensorTimeUnitEnum NanoSecond = new BCustomSensorTimeUnitEnum(NANO_SECOND);

  public final static Type TYPE = Sys.loadType(BCustomSensorTimeUnitEnum.class) ;
  public final Type getType() { return TYPE ; }
  
  /**
   * Goes through Hour only to reach the shared range, and any declared instance would give the
   * same range. The argument must be one of 62 to 70; for example, make(67) returns Day.
   */
  public static final BCustomSensorTimeUnitEnum make(int ordinal) { return (BCustomSensorTimeUnitEnum)Hour.getRange().get(ordinal, false) ; }
  public static final BCustomSensorTimeUnitEnum make(String tag) { return (BCustomSensorTimeUnitEnum)Hour.getRange().get(tag) ; }


  private BCustomSensorTimeUnitEnum(int ordinal) {
    super(ordinal) ;
  }
  
}
