/*
 * Applies rules to the occupied heating setpoint low limit. The field is disabled when the wall
 * module type is None. A field change re-runs that check and marks the zone options step modified
 * if the field has just become enabled. Validation bounds the value between the field's own min
 * and the context's occupied heating high limit.
 */
package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptLoLimit extends AscFieldRules {

	@Override
	public void onLoad() throws InvalidParamException {
		if (compare(getValue("configuration.wallModuleType"),"None")==0) {					
			disable();
		} else {
			enable();
		}
	}
	
	@Override 
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(), "setpoint");
		onLoad();
		// The saved state was disabled but the field is enabled now, so it is queued as modified.
		if(!isEnabled(null,"setpoint") && isEnabled(null,null)){
			addToModifiedParamsList("_this");
			set("zoneOptionsCfg.isStepModified", "true");
		}
	}
	
	@Override
	public void validate() throws InvalidParamException { 
		if ((compare(getValue("_this.DISPLAY_UNIT"), "celsius"))==0) {
			// The upper bound comes from the companion high limit, which keeps the low limit from
			// rising above it.
			checkLimits(getValue("_this.min"),getValue("_Context.occHtStptHiLimit"),getValue("_Context.currentValue"),"ascCommon","tempStPts.occHeatingSetpointLowLimitOnZio.DataNotWithinRangeForCent1");
		} else {
			checkLimits(getValue("_this.min"),getValue("_Context.occHtStptHiLimit"),getValue("_Context.currentValue"),"ascCommon","tempStPts.occHeatingSetpointLowLimitOnZio.DataNotWithinRangeForFarh1");
		}
	}
	
	public ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptLoLimit(final Map<String, Map<String,Object>> cFramework){	
		super(cFramework);
		setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.occHtStptLoLimit");
	}

}
