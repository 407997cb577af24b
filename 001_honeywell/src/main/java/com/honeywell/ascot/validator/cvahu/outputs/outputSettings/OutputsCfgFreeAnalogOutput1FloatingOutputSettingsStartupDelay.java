/*
 * Rules for the startup delay of free analog output 1, enabled only while the output is assigned
 * "FreeFloating" and range-checked only while enabled. onFieldChange snapshots the enabled state
 * under a temporary key and re-runs onLoad. It updates the bean only when that state flipped,
 * marking the step modified on an enabled-to-disabled flip. No other field is notified.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput1FloatingOutputSettingsStartupDelay extends AscFieldNameRules {

	public OutputsCfgFreeAnalogOutput1FloatingOutputSettingsStartupDelay( Map aRequestBean) {	
		super(aRequestBean);
		setFieldName("outputsCfg.freeAnalogOutput1.floatingOutputSettings.StartupDelay");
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
		saveCurrentState(getFieldName(),"autoSyncIntvlTempValue");	
		onLoad();
		String currBeanValue = "outputsCfg.freeAnalogOutput1.floatingOutputSettings.StartupDelay";
		String tempBeanValue = "autoSyncIntvlTempValue";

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
		if(isEnabled("outputsCfg.freeAnalogOutput1.floatingOutputSettings.StartupDelay",null)) {

			// The lower bound here is 0.0, so unlike the travel time, a zero delay passes the
			// check.
			checkLimits("0.0","3276.7", getValue("_Context.currentValue"), "ascCommon","Outputs.StartupDelay.NotWithinRange.FreeAnalog1");	
		}
	}	

}
