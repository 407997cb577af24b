/*
 * Applies rules to the occupied heating setpoint high limit. The field is disabled when the wall
 * module type is None. A field change re-runs that check and marks the zone options step modified
 * if the field has just become enabled. Validation bounds the value between the context's occupied
 * heating low limit and the field's own max.
 */
package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptHiLimit extends AscFieldRules {
	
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
			// The lower bound comes from the companion low limit, which keeps the high limit from
			// dropping below it.
			checkLimits(getValue("_Context.occHtStptLoLimit"),getValue("_this.max"),getValue("_Context.currentValue"),"ascCommon","tempStPts.occHeatingSetpointHighLimitOnZio.DataNotWithinRangeForCent2");
		} else {
			checkLimits(getValue("_Context.occHtStptLoLimit"),getValue("_this.max"),getValue("_Context.currentValue"),"ascCommon","tempStPts.occHeatingSetpointHighLimitOnZio.DataNotWithinRangeForFarh2");
		}
	}
	
	public ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptHiLimit(final Map<String, Map<String,Object>> cFramework){	
		super(cFramework);
		setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.occHtStptHiLimit");
	}

}
