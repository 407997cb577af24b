/*
 * Reuses the max-cooling-ramp outdoor air temperature rules for the min-cooling-ramp setpoint by
 * naming that setpoint.
 */
package com.honeywell.ascot.tempstpts;

/**
 * Rules for the tempStPts.outDoorAirTempAtMinCoolingRamp float.
 */
public class outDoorAirTempAtMinCoolingRampRules extends outDoorAirTempAtMaxCoolingRampRules
{
	@Override
	protected String setpointName()
	{
		return "outDoorAirTempAtMinCoolingRamp";
	}
}
