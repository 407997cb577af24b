/*
 * Rules for the auto-sync interval of free analog output 1, enabled only while the output is
 * assigned "FreeFloating" and range-checked only while enabled. onFieldChange snapshots the
 * enabled state, re-runs onLoad and updates the bean only when that state flipped. It notifies no
 * other field.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAutoSyncInterval extends AscFieldNameRules {

	public OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAutoSyncInterval( Map aRequestBean) {	
		super(aRequestBean);
		setFieldName("outputsCfg.freeAnalogOutput1.floatingOutputSettings.AutoSyncInterval");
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
		String currBeanValue = "outputsCfg.freeAnalogOutput1.floatingOutputSettings.AutoSyncInterval";
		String tempBeanValue = "autoSyncIntvlTempValue";

		// An enabled-to-disabled flip also marks the step modified, while the disabled-to-enabled
		// check that follows only refreshes the bean.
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
		// A disabled field is never range-checked, so a leftover value on a non-floating output
		// raises no error.
		if(isEnabled("outputsCfg.freeAnalogOutput1.floatingOutputSettings.AutoSyncInterval",null)) {

			// The current value must lie between 0 and 254. For example, 300 fails and reports the
			// "FreeAnalog1" message key from the ascCommon group.
			checkLimits("0","254", getValue("_Context.currentValue"), "ascCommon","Outputs.AutoSyncInterval.NotWithinRange.FreeAnalog1");	
		}
	}	

}
