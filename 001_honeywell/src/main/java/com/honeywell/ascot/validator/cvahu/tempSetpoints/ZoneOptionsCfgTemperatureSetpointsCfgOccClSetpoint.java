/*
 * Checks the occupied cooling setpoint against the field's own min and max. When the display unit
 * is exactly "celsius", the rule reports the Cent message key, and for any other unit it reports
 * the Farh key.
 */
package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ZoneOptionsCfgTemperatureSetpointsCfgOccClSetpoint extends AscFieldRules{
	
	@Override
	public void validate() throws InvalidParamException { 
		// Both branches use the same limits; only the message key differs.
		if ((compare(getValue("_this.DISPLAY_UNIT"), "celsius"))==0) {
			checkLimits(getValue("_this.min"),getValue("_this.max"),getValue("_Context.currentValue"),"ascCommon","tempStPts.CoolingOccupiedSetpoint.DataNotWithinRangeForCent");
		} else {
			checkLimits(getValue("_this.min"),getValue("_this.max"),getValue("_Context.currentValue"),"ascCommon","tempStPts.CoolingOccupiedSetpoint.DataNotWithinRangeForFarh");
		}
	}
	
	public ZoneOptionsCfgTemperatureSetpointsCfgOccClSetpoint(final Map<String, Map<String,Object>> cFramework){	
		super(cFramework);
		setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.occClSetpoint");
	}
	
	
}
