/*
 * Frozen enum with twelve values at ordinals 0 to 11, with Undefined at 0. Each int constant is
 * the ordinal of the matching static instance, and the private constructor leaves those instances
 * as the only values. Both make overloads reach the value range through Undefined, so make(0)
 * returns Undefined and make(11) returns generalInputToReportNetwork.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BAnalogSharedInputEnum extends BFrozenEnum {
	/**
	 * Zero maps to Undefined, so a zero or unset ordinal passed to make(int) yields Undefined
	 * rather than a sensor value.
	 */
	public static final int UNDEFINED = 0;
    public static final int SPACE_TEMP = 1;
    public static final int SPACE_RELATIVE_HUMIDITY_CENTER = 2;
    public static final int SPACE_CO2SENSOR = 3;
    public static final int SPACE_TEMP_SET_POINT = 4;
    public static final int DISCHARGE_TEMP = 5;
    public static final int SUPPLY_TEMP = 6;
    public static final int OUTDOOR_AIR_TEMP = 7;
    public static final int OUTDOOR_HUMIDITY_VALUE = 8;
    public static final int AIR_FLOW_VELOCITY_SENSOR = 9;
    public static final int STATIC_PRESSURE = 10;
    /**
     * The constants run without gaps from 0 to 11, so a new value needs a new constant, a matching
     * instance and the next ordinal, 12.
     */
    public static final int GENERAL_INPUT_TO_REPORT_NETWORK = 11;
    
    /*- AUTO-GENERATED-CODE-START -*/


  public static final BAnalogSharedInputEnum Undefined = new BAnalogSharedInputEnum(UNDEFINED);

  public static final BAnalogSharedInputEnum spaceTemp = new BAnalogSharedInputEnum(SPACE_TEMP);

  public static final BAnalogSharedInputEnum spaceRelativeHumidityCenter = new BAnalogSharedInputEnum(SPACE_RELATIVE_HUMIDITY_CENTER);

  public static final BAnalogSharedInputEnum spaceCO2Sensor = new BAnalogSharedInputEnum(SPACE_CO2SENSOR);

  public static final BAnalogSharedInputEnum spaceTempSetPoint = new BAnalogSharedInputEnum(SPACE_TEMP_SET_POINT);

  public static final BAnalogSharedInputEnum dischargeTemp = new BAnalogSharedInputEnum(DISCHARGE_TEMP);

  public static final BAnalogSharedInputEnum supplyTemp = new BAnalogSharedInputEnum(SUPPLY_TEMP);

  public static final BAnalogSharedInputEnum outdoorAirTemp = new BAnalogSharedInputEnum(OUTDOOR_AIR_TEMP);

  public static final BAnalogSharedInputEnum outdoorHumidityValue = new BAnalogSharedInputEnum(OUTDOOR_HUMIDITY_VALUE);

  public static final BAnalogSharedInputEnum airFlowVelocitySensor = new BAnalogSharedInputEnum(AIR_FLOW_VELOCITY_SENSOR);

  public static final BAnalogSharedInputEnum staticPressure = new BAnalogSharedInputEnum(STATIC_PRESSURE);

  public static final BAnalogSharedInputEnum generalInputToReportNetwork = new BAnalogSharedInputEnum(GENERAL_INPUT_TO_REPORT_NETWORK);

  //region Type

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAnalogSharedInputEnum.class);
  //endregion Type

  //region Factory

  public static final BAnalogSharedInputEnum make(int ordinal) { return (BAnalogSharedInputEnum)Undefined.getRange().get(ordinal, false); }

  /**
   * Looks up by tag rather than by ordinal, through the same range as make(int).
   */
  public static final BAnalogSharedInputEnum make(String tag) { return (BAnalogSharedInputEnum)Undefined.getRange().get(tag); }
  //endregion Factory

  //region Constructors

  private BAnalogSharedInputEnum(int ordinal) { super(ordinal); }
  //endregion Constructors

  /*- AUTO-GENERATED-CODE-END -*/
}
