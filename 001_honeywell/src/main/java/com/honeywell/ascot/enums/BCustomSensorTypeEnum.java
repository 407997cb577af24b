/*
 * Names the kind of custom sensor input (undefined, voltage or resistive) as a frozen enum with
 * ordinals 0 to 2, resolved through make.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorTypeEnum extends BFrozenEnum {

  /**
   * Undefined takes ordinal 0, so make(0) yields Undefined. VOLTAGE here is 1, a different value
   * from the VOLTAGE constant of the unit-category enum.
   */
  public final static int UNDEFINED = 0;
  public final static int VOLTAGE = 1;
  public final static int RESISTIVE = 2;

  public final static BCustomSensorTypeEnum Undefined = new BCustomSensorTypeEnum(UNDEFINED);
  public final static BCustomSensorTypeEnum Voltage = new BCustomSensorTypeEnum(VOLTAGE);
  public final static BCustomSensorTypeEnum Resistive = new BCustomSensorTypeEnum(RESISTIVE);

  public final static Type TYPE = Sys.loadType(BCustomSensorTypeEnum.class) ;
  public final Type getType() { return TYPE ; }
  
  public static final BCustomSensorTypeEnum make(int ordinal) { return (BCustomSensorTypeEnum)Undefined.getRange().get(ordinal, false) ; }
  public static final BCustomSensorTypeEnum make(String tag) { return (BCustomSensorTypeEnum)Undefined.getRange().get(tag) ; }


  private BCustomSensorTypeEnum(int ordinal) {
    super(ordinal) ;
  }
  
}
