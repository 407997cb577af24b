/*
 * Rules for the auto-sync interval of free analog output 2, enabled only while the output is
 * assigned "FreeFloating" and range-checked only while enabled. onFieldChange saves the enabled
 * state, re-runs onLoad and refreshes the bean only when that state flipped. It notifies no other
 * field.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput2FloatingOutputSettingsAutoSyncInterval extends AscFieldNameRules {

	public OutputsCfgFreeAnalogOutput2FloatingOutputSettingsAutoSyncInterval( Map aRequestBean) {	
		super(aRequestBean);
		setFieldName("outputsCfg.freeAnalogOutput2.floatingOutputSettings.AutoSyncInterval");
	}

	@Override
	public void onLoad() throws InvalidParamException {

		if(compare(getValue("outputsCfg.freeAnalogOutput2.outputAssignment"), "FreeFloating") == 0 ) {
				enable();
		} else {
			disable();
		}

	}

	@Override
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(),"autoSyncIntvlTempValue");	
		onLoad();
		String currBeanValue = "outputsCfg.freeAnalogOutput2.floatingOutputSettings.AutoSyncInterval";
		String tempBeanValue = "autoSyncIntvlTempValue";

		// An enabled-to-disabled flip also marks the step modified, while the reverse flip below
		// only refreshes the bean. When there is no flip, the bean is left untouched.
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
		if(isEnabled("outputsCfg.freeAnalogOutput2.floatingOutputSettings.AutoSyncInterval",null)) {

			// Values between 0 and 254 pass. For example, 255 fails with the "FreeAnalog2" message
			// key, which keeps this error apart from output 1's.
			checkLimits("0","254", getValue("_Context.currentValue"), "ascCommon","Outputs.AutoSyncInterval.NotWithinRange.FreeAnalog2");	
		}
	}	

}
