/*
 * Supplies a fixed table of limits, units and display precision for a device's configuration
 * properties, keyed by dotted property paths such as tempStPts, outputs, pid, flowStPts,
 * controlParameters and accessoryLoop entries. The constructor fills the table once through a
 * private initializer, and the overriding getter hands back that same array on every call. All
 * cells are strings, so any reader of the table must parse the minimum, maximum and precision
 * columns itself. Callers need no set-up step, because a constructed instance always has the table
 * in place.
 */
package com.honeywell.ascot.device;

/**
 * Each instance builds and keeps its own table, since nothing here is static. Two instances
 * therefore hold separate arrays with equal contents, and a change made through one instance's
 * returned array does not show up in another's.
 */
public class VAVRangePrecisionInfo implements IRangePrecisionInfo{

	/**
	 * Holds rows of five strings in a fixed column order: path, minimum, maximum, unit, precision.
	 * The field is not final and is assigned only in initRangePrecisionMap. It is null only for
	 * the brief span of construction before that call, and no code reads it during that span.
	 */
	private String[][] RANGE_PREC_MAP;
	
	/**
	 * Returns the field itself rather than a copy, so a caller that writes into a row changes the
	 * limits that every later caller of this instance sees. Rows are grouped by area, not sorted
	 * by path, so a lookup by path has to scan the rows rather than rely on a binary search. A
	 * path with no row in the table simply has no limits defined here.
	 */
	@Override
	public String[][] getRangePrecisionMap() {
		// This is never null once the only constructor has run, because that constructor always
		// fills the field.
		return RANGE_PREC_MAP;
	}
	
	// Each row: property path, minimum, maximum, unit, decimal precision
	private final void initRangePrecisionMap() {
		// Precision is read as a count of decimal places. For example, pid.heatingThrottlingRange
		// allows 2 to 30 with precision 1, so 12.5 fits but 12.55 has one digit too many. Bounds
		// are written in several forms, such as "0", "0.000" and "-99999.000", so compare them as
		// numbers, never as strings. Negative minimums admit values below zero, as in -30 to 70
		// for spaceFreezeProtectionSetpoint. The unit cell is empty where no unit is attached, as
		// for inputs.contractorModePaswd and the accessoryLoop setpoints. The loop1 and loop2 rows
		// repeat the same leaf names and limits, so an edit to one loop's rows usually needs a
		// matching edit to the other's.
		RANGE_PREC_MAP =  new String[][]{
				{"tempStPts.spaceTempAlarmDisableDelay", "0", "32767", "second","0"},
				{"tempStPts.spaceTempAlarmHighLimit", "40", "100", "fahrenheit", "1"},
				{"tempStPts.spaceTempAlarmLowLimit", "40", "100", "fahrenheit", "1"},
				{"tempStPts.spaceFreezeProtectionSetpoint", "-30", "70", "fahrenheit", "1"},
				{"tempStPts.coolingOccupiedSetpoint", "40", "100", "fahrenheit", "1"},
				{"tempStPts.coolingStandbySetpoint", "40", "100", "fahrenheit", "1"},
				{"tempStPts.coolingUnoccupiedSetpoint", "40", "100", "fahrenheit", "1"},
				{"tempStPts.heatingOccupiedSetpoint", "40", "100", "fahrenheit", "1"},
				{"tempStPts.heatingStandbySetpoint", "40", "100", "fahrenheit", "1"},
				{"tempStPts.heatingUnoccupiedSetpoint", "40", "100", "fahrenheit", "1"},
				{"inputs.contractorModePaswd", "0", "9999", "", "0"},
				{"outputs.damperMotorConfiguration.pwmOutputSettings.pwmPeriod", "0.1", "3276.7", "second","1"},
				{"outputs.damperMotorConfiguration.pwmOutputSettings.pwmZeroScale", " 0.1", "3276.7", "second","1"},
				{"outputs.damperMotorConfiguration.pwmOutputSettings.pwmFullScale", "0.1", "3276.7", "second","1"},
				{"outputs.reheatMotorConfiguration.pwmOutputSettings.pwmPeriod", "0.1", "3276.7", "second","1"},
				{"outputs.reheatMotorConfiguration.pwmOutputSettings.pwmZeroScale", "0.1", "3276.7", "second","1"},
				{"outputs.reheatMotorConfiguration.pwmOutputSettings.pwmFullScale", "0.1", "3276.7", "second","1"},
				{"outputs.peripheralHeat.pwmOutputSettings.pwmPeriod", "0.1", "3276.7", "second","1"},
				{"outputs.peripheralHeat.pwmOutputSettings.pwmZeroScale", "0.1", "3276.7", "second","1"},
				{"outputs.peripheralHeat.pwmOutputSettings.pwmFullScale", "0.1", "3276.7", "second","1"},
				{"outputs.fanMotorConfiguration.pwmOutputSettings.pwmPeriod", "0.1", "3276.7", "second","1"},
				{"outputs.fanMotorConfiguration.pwmOutputSettings.pwmZeroScale", "0.1", "3276.7", "second","1"},
				{"outputs.fanMotorConfiguration.pwmOutputSettings.pwmFullScale", "0.1", "3276.7", "second","1"},
				{"outputs.damperMotorConfiguration.floatingOutputSettings.floatingMotorTravelTime", "0.1", "3276.7", "second","1"},
				{"outputs.damperMotorConfiguration.floatingOutputSettings.startupSyncPosition", "0", "255", "second","0"},
				{"outputs.damperMotorConfiguration.floatingOutputSettings.startupDelay", "0", "3276.7", "","1"},
				{"outputs.damperMotorConfiguration.floatingOutputSettings.autoSyncInterval", "0", "254", "hour","0"},
				{"outputs.reheatMotorConfiguration.floatingOutputSettings.floatingMotorTravelTime", "0.1", "3276.7", "second","1"},
				{"outputs.reheatMotorConfiguration.floatingOutputSettings.startupSyncPosition", "0", "255", "second","0"},
				{"outputs.reheatMotorConfiguration.floatingOutputSettings.startupDelay", "0", "3276.7", "second","1"},
				{"outputs.reheatMotorConfiguration.floatingOutputSettings.autoSyncInterval", "0", "254", "hour","0"},
				{"outputs.peripheralHeat.floatingOutputSettings.floatingMotorTravelTime", "0.1", "3276.7", "second","1"},
				{"outputs.peripheralHeat.floatingOutputSettings.startupSyncPosition", "0", "255", "second","0"},
				{"outputs.peripheralHeat.floatingOutputSettings.startupDelay", "0", "3276.7", "second","1"},
				{"outputs.peripheralHeat.floatingOutputSettings.autoSyncInterval", "0", "254", "hour","0"},
				{"outputs.fanMotorConfiguration.floatingOutputSettings.floatingMotorTravelTime", "0.1", "3276.7", "second","1"},
				{"outputs.fanMotorConfiguration.floatingOutputSettings.startupSyncPosition", "0", "255", "second","0"},
				{"outputs.fanMotorConfiguration.floatingOutputSettings.startupDelay", "0", "3276.7", "second","1"},
				{"outputs.fanMotorConfiguration.floatingOutputSettings.autoSyncInterval", "0", "254", "hour","0"},
				{"outputs.peripheralMinPos", "0", "100", "percent", "1"},
				{"outputs.freeAnalog.pwmOutputSettings.pwmPeriod", "0.1", "3276.7", "second","1"},
				{"outputs.freeAnalog.pwmOutputSettings.pwmZeroScale", "0.1", "3276.7", "second","1"},
				{"outputs.freeAnalog.pwmOutputSettings.pwmFullScale", "0.1", "3276.7", "second","1"},
				{"outputs.freeAnalog.floatingOutputSettings.floatingMotorTravelTime", "0.1", "3276.7", "second","1"},
				{"outputs.freeAnalog.floatingOutputSettings.startupSyncPosition", "0", "255", "second","0"},
				{"outputs.freeAnalog.floatingOutputSettings.startupDelay", "0", "3276.7", "","1"},				
				{"outputs.freeAnalog.floatingOutputSettings.autoSyncInterval", "0", "254", "hour","0"},
				{"pid.heatingThrottlingRange", "2", "30", "fahrenheit degrees","1"},
				{"pid.heatingIntegralAction", " 0", "5000", "second","0"},
				{"pid.heatingDerivativeAction", "0", "9000", "second","0"},
				{"flowStPts.maximum", "0", "138850", "cubic feet per minute","0"},
				{"flowStPts.minimum", "0", "138850", "cubic feet per minute","0"},
				{"flowStPts.minCoolingFlowSetptUnOcc", "0", "138850", "cubic feet per minute","0"},
				{"flowStPts.standby", "0", "138850", "cubic feet per minute","0"},
				{"tempStPts.wallModuleSetpointLowLimit", "-10", "100", "","1"},
				{"tempStPts.wallModuleSetpointHighLimit", "-10", "100", "","1"},
				{"tempStPts.occHeatingSetpointLowLimitOnZio", "0", "100", "fahrenheit","1"},
				{"tempStPts.occCoolingSetpointHighLimitOnZio", "0", "100", "fahrenheit","1"},
				{"accessoryLoop.loop1.outputs.modulatingOutput.floatingOutputSettings.floatingMotorTravelTime", "0.1", "3276.7", "second","1"},
				{"accessoryLoop.loop1.outputs.modulatingOutput.floatingOutputSettings.startupDelay", "0", "3276.7", "","1"},
				{"accessoryLoop.loop1.outputs.modulatingOutput.floatingOutputSettings.autoSyncInterval", "0", "254", "hour","0"},
				{"accessoryLoop.loop1.outputs.modulatingOutput.pwmOutputSettings.pwmPeriod", "0.1", "3276.7", "second","1"},
				{"accessoryLoop.loop1.outputs.modulatingOutput.pwmOutputSettings.pwmZeroScale", " 0.1", "3276.7", "second","1"},
				{"accessoryLoop.loop1.outputs.modulatingOutput.pwmOutputSettings.pwmFullScale", "0.1", "3276.7", "second","1"},
				{"accessoryLoop.loop1.controlParameters.throttlingRange", "0.000", "99999.000", "", "3"},
				{"accessoryLoop.loop1.controlParameters.integralTime", "0", "65553", "second", "0"},
				{"accessoryLoop.loop1.controlParameters.derivativeTime", "0", "65553", "second", "0"},
				{"accessoryLoop.loop1.controlParameters.modulatingControlForAux", "0", "200", "percent", "3"},
				{"accessoryLoop.loop1.controlParameters.auxOutputMinimumOffTime", "0", "65553", "second", "0"},
				{"accessoryLoop.loop1.controlParameters.auxOutputRunOnTime", "0", "65553", "second", "0"},
				{"accessoryLoop.loop1.controlParameters.minOnTime", "0", "65553", "second", "0"},
				{"accessoryLoop.loop1.controlParameters.maxOffTime", "0", "65553", "second", "0"},
				{"accessoryLoop.loop1.controlParameters.interStageMinOnTime", "60", "1200", "second", "0"},
				{"accessoryLoop.loop1.setPoints.occupied", "-99999.000", "99999.000", "", "3"},
				{"accessoryLoop.loop1.setPoints.standBy", "-99999.000", "99999.000", "", "3"},
				{"accessoryLoop.loop1.setPoints.unOccupied", "-99999.000", "99999.000", "", "3"},
				{"accessoryLoop.loop1.setPoints.minResetSensorValue", "-99999.000", "99999.000", "", "3"},
				{"accessoryLoop.loop1.setPoints.maxResetSensorValue", "-99999.000", "99999.000", "", "3"},
				{"accessoryLoop.loop1.setPoints.minResetAmount", "-99999.000", "99999.000", "", "3"},
				{"accessoryLoop.loop1.setPoints.maxResetAmount", "-99999.000", "99999.000", "", "3"},
				{"accessoryLoop.loop1.controlParameters.modulatingOutputThresholdForAux", "0", "200", "percent", "3"},
				{"accessoryLoop.loop2.controlParameters.throttlingRange", "0.000", "99999.000", "", "3"},
				{"accessoryLoop.loop2.controlParameters.integralTime", "0", "65553", "second", "0"},
				{"accessoryLoop.loop2.controlParameters.derivativeTime", "0", "65553", "second", "0"},
				{"accessoryLoop.loop2.controlParameters.modulatingControlForAux", "0", "200", "percent", "3"},
				{"accessoryLoop.loop2.controlParameters.auxOutputMinimumOffTime", "0", "65553", "second", "0"},
				{"accessoryLoop.loop2.controlParameters.auxOutputRunOnTime", "0", "65553", "second", "0"},
				{"accessoryLoop.loop2.controlParameters.minOnTime", "0", "65553", "second", "0"},
				{"accessoryLoop.loop2.controlParameters.maxOffTime", "0", "65553", "second", "0"},
				{"accessoryLoop.loop2.controlParameters.interStageMinOnTime", "60", "1200", "second", "0"},
				{"accessoryLoop.loop2.setPoints.occupied", "-99999.000", "99999.000", "", "3"},
				{"accessoryLoop.loop2.setPoints.standBy", "-99999.000", "99999.000", "", "3"},
				{"accessoryLoop.loop2.setPoints.unOccupied", "-99999.000", "99999.000", "", "3"},
				{"accessoryLoop.loop2.setPoints.minResetSensorValue", "-99999.000", "99999.000", "", "3"},
				{"accessoryLoop.loop2.setPoints.maxResetSensorValue", "-99999.000", "99999.000", "", "3"},
				{"accessoryLoop.loop2.setPoints.minResetAmount", "-99999.000", "99999.000", "", "3"},
				{"accessoryLoop.loop2.setPoints.maxResetAmount", "-99999.000", "99999.000", "", "3"},
				{"accessoryLoop.loop2.controlParameters.modulatingOutputThresholdForAux", "0", "200", "percent", "3"},
				{"accessoryLoop.loop2.outputs.modulatingOutput.floatingOutputSettings.floatingMotorTravelTime", "0.1", "3276.7", "second","1"},
				{"accessoryLoop.loop2.outputs.modulatingOutput.floatingOutputSettings.startupDelay", "0", "3276.7", "","1"},
				{"accessoryLoop.loop2.outputs.modulatingOutput.floatingOutputSettings.autoSyncInterval", "0", "254", "hour","0"},
				{"accessoryLoop.loop2.outputs.modulatingOutput.pwmOutputSettings.pwmPeriod", "0.1", "3276.7", "second","1"},
				{"accessoryLoop.loop2.outputs.modulatingOutput.pwmOutputSettings.pwmZeroScale", " 0.1", "3276.7", "second","1"},
				{"accessoryLoop.loop2.outputs.modulatingOutput.pwmOutputSettings.pwmFullScale", "0.1", "3276.7", "second" ,"1"},
				{"tempStPts.maxCoolingSetpointRamp", "0", "36", "degrees fahrenheit per hour","2"},
				{"tempStPts.minCoolingSetpointRamp", "0", "36", "degrees fahrenheit per hour","2"},
				{"tempStPts.outDoorAirTempAtMaxCoolingRamp", "-30", "120", "fahrenheit","1"},
				{"tempStPts.outDoorAirTempAtMinCoolingRamp", "-30", "120", "fahrenheit","1"},
				{"tempStPts.maxHeatingSetpointRamp", "0", "36", "degrees fahrenheit per hour","2"},
				{"tempStPts.minHeatingSetpointRamp", "0", "36", "degrees fahrenheit per hour","2"},
				{"tempStPts.outDoorAirTempAtMaxHeatingRamp", "-30", "120", "fahrenheit","1"},
				{"tempStPts.outDoorAirTempAtMinHeatingRamp", "-30", "120", "fahrenheit","1"},
				{"pid.coolingThrottlingRange", "2", "30", "fahrenheit degrees","1"},
				{"pid.coolingIntegralAction", "0", "9000", "second","0"},
				{"pid.coolingDerivativeAction", "0", "9000", "second","0"},	
				{"tempStPts.dlcSetpointBump", "0", "10", "fahrenheit degrees","1"},
				{"flowStPts.fanFlowSetpoint", "0", "100", "percent","1"},
				{"flowStPts.area", "0", "100", "square foot","3"},
				{"flowStPts.kFactor", "1", "10000", "","0"},
				{"flowStPts.lowRoomCO2Level", "300", "1200", "parts per million","0"},
				{"flowStPts.highRoomCO2Level", "300", "1200", "parts per million","0"},
				{"flowStPts.fractionOfMaximumAirFlow", "0", "1", "","3"},
				{"flowStPts.maxReheat", "0", "138850", "cubic feet per minute","0"},
				{"flowStPts.flowControlThrottlingRange", "0", "5000", "feet per minute","0"},
				{"flowStPts.flowControlDeadBand", "0", "5000", "feet per minute","0"},
				{"flowStPts.maxAnalogOutputChange", "0", "100", "percent","3"},
				{"flowStPts.minAnalogOutputChange", "0", "100", "percent","3"},
				{"flowStPts.freshAirRequired", "0", "138850", "cubic feet per minute","0"},
				{"controlParameters.standby", "0", "100", "percent","1"},
				{"controlParameters.unOccMinFlowPosition", "0", "100", "percent","1"},
				{"controlParameters.minimum", "0", "100", "percent","1"},
				{"controlParameters.maximum", "0", "100", "percent","1"},
				{"controlParameters.reheat", "0", "100", "percent","1"},
				{"controlParameters.pressurize", "0", "100", "percent","1"},
				{"controlParameters.depressurize", "0", "100", "percent","1"},
				{"controlParameters.emergencyPurge", "0", "100", "percent","1"},
				{"controlParameters.morningWarmup", "0", "100", "percent","1"},
				{"controlParameters.nightPurge", "0", "100", "percent","1"},
				{"controlParameters.window", "0", "100", "percent","1"},
				{"controlParameters.flowTrackingOffset", "-138850", "138850", "cubic feet per minute","0"},
				{"configuration.cntrPwrUpDisableTime", "1", "300", "second","0"},
				{"schedule.scheduleBean.overrideDuration", "0", "1092", "minute","0"}
				};
	}
	
	/**
	 * This is the only constructor, and it builds the table eagerly. Every new instance therefore
	 * allocates the full set of row arrays up front, even if the caller never reads the table.
	 */
	public VAVRangePrecisionInfo() {
		// initRangePrecisionMap is private, so no subclass can override it to see or replace the
		// field before construction finishes. Without this call, getRangePrecisionMap would return
		// null and every caller that indexes into the table would fail.
		initRangePrecisionMap();
	}
}
