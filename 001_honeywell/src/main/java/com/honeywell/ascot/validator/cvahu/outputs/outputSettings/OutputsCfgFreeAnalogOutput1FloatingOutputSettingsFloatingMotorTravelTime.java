/*
 * Rules for the floating motor travel time of free analog output 1, enabled only while the output
 * is assigned "FreeFloating" and range-checked only while enabled. Unlike onLoad, onFieldChange
 * also writes a value: 90 when the output is floating and 0 otherwise, so each run overwrites any
 * value entered earlier. The bean is then updated only if the enabled state flipped.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput1FloatingOutputSettingsFloatingMotorTravelTime extends AscFieldNameRules {

	public OutputsCfgFreeAnalogOutput1FloatingOutputSettingsFloatingMotorTravelTime(Map aRequestBean) {	
		super(aRequestBean);
		setFieldName("outputsCfg.freeAnalogOutput1.floatingOutputSettings.floatingMotorTravelTime");
	}

	@Override
	public void onLoad() throws InvalidParamException {

		if(compare(getValue("outputsCfg.freeAnalogOutput1.outputAssignment"), "FreeFloating") == 0 ) {
				enable();
		} else {
			disable();
		}

	}

	@Override
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(),"travelTimeTempValue");
		// This repeats the onLoad condition instead of calling onLoad, so the value can be written
		// together with the enabled state.
		if(compare(getValue("outputsCfg.freeAnalogOutput1.outputAssignment"), "FreeFloating") == 0 ) {
			set("_this","90");
			enable();
		} else {
			set("_this","0");
			disable();
		}
		String currBeanValue = "outputsCfg.freeAnalogOutput1.floatingOutputSettings.floatingMotorTravelTime";
		String tempBeanValue = "travelTimeTempValue";

		// An enabled-to-disabled flip also marks the step modified, while the disabled-to-enabled
		// check below only refreshes the bean.
		if (isEnabled(null, tempBeanValue) && !isEnabled(currBeanValue, null)) {
			updateRequestBean();
			set("outputsCfg.isStepModified", "true");
		}
		if(!isEnabled(null, tempBeanValue) && isEnabled(currBeanValue, null)) {
			updateRequestBean();
		}	 

	}

	@Override
	public void validate() throws InvalidParamException {
		if(isEnabled("outputsCfg.freeAnalogOutput1.floatingOutputSettings.floatingMotorTravelTime",null)) {

			// Accepts 0.1 to 3276.7. The 90 written above lies inside this range, and the 0
			// written while disabled is never checked because the guard skips disabled fields.
			checkLimits("0.1","3276.7", getValue("_Context.currentValue"), "ascCommon","Outputs.FloatingMotorTravelTime.NotWithinRange.FreeAnalog1");	
		}
	}	

}
