/*
 * Drives the heating floating motor travel time. When the heating output is FloatingHeat the field
 * is enabled and set to 90; otherwise it is disabled and set to 0. A change in the enabled state
 * triggers a request bean update, and validate checks the range only while the field is enabled.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgHeatingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime extends AscFieldNameRules {
	@Override
	public void onLoad() throws InvalidParamException {
		// initial values
		if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"FloatingHeat")==0) {
			enable();
		} else {
			disable();
		}
	}

	@Override
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(), "travelTimeTempValue");
		// Unlike onLoad, this also overwrites the value, so every change writes 90 or 0 even when
		// the assignment stayed the same.
		if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"FloatingHeat")==0) {
			set("_this", "90");
			enable();
		}
		else {
			set("_this", "0");
			disable();
		}
		// Example: the assignment leaves FloatingHeat, the saved state was enabled and the field
		// is now disabled, so the bean is updated and the step is marked modified. The reverse
		// transition below updates the bean without that flag.
		if (isEnabled(null, "travelTimeTempValue")&&!isEnabled("outputsCfg.heatingOutputCfg.floatingOutputSettings.floatingMotorTravelTime",null)) {
			updateRequestBean();
			set("outputsCfg.isStepModified", "true");
		}
		if (!isEnabled(null, "travelTimeTempValue")&&isEnabled("outputsCfg.heatingOutputCfg.floatingOutputSettings.floatingMotorTravelTime",null)) {
			updateRequestBean();
		}
	}

	@Override
	public void validate() throws InvalidParamException {
		if (isEnabled("outputsCfg.heatingOutputCfg.floatingOutputSettings.floatingMotorTravelTime",null)) {
			// Skipping the check while the field is disabled keeps the 0 written in onFieldChange
			// from failing the 0.1 lower bound.
			checkLimits("0.1", "3276.7", getValue("_Context.currentValue"), "ascCommon", "Outputs.FloatingMotorTravelTime.NotWithinRange.Heating");
		}
	}

	public OutputsCfgHeatingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime(Map params) {
		super(params);
		setFieldName("outputsCfg.heatingOutputCfg.floatingOutputSettings.floatingMotorTravelTime");
	}

}
