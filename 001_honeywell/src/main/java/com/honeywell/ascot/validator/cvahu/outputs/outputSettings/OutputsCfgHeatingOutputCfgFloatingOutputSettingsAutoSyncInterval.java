/*
 * Enables the heating floating auto sync interval only for the FloatingHeat assignment. The
 * request bean is updated when a change flips the enabled state, and the value is checked against
 * 0 to 254.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgHeatingOutputCfgFloatingOutputSettingsAutoSyncInterval extends AscFieldNameRules {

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
		saveCurrentState(getFieldName(), "autoSyncIntvlTempValue");
		onLoad();
		// Enabled-to-disabled also sets isStepModified; the reverse transition only updates the
		// bean.
		if (isEnabled(null, "autoSyncIntvlTempValue")&&!isEnabled("outputsCfg.heatingOutputCfg.floatingOutputSettings.AutoSyncInterval",null)) {
			updateRequestBean();
			set("outputsCfg.isStepModified", "true");
		}
		if (!isEnabled(null, "autoSyncIntvlTempValue")&&isEnabled("outputsCfg.heatingOutputCfg.floatingOutputSettings.AutoSyncInterval",null)) {
			updateRequestBean();
		}
	}

	@Override
	public void validate() throws InvalidParamException {
		if (isEnabled("outputsCfg.heatingOutputCfg.floatingOutputSettings.AutoSyncInterval",null)) {
			checkLimits("0", "254", getValue("_Context.currentValue"), "ascCommon", "Outputs.AutoSyncInterval.NotWithinRange.Heating");
		}
		// This second check sits outside the enabled test, so a disabled field is still held to 0
		// to 254. It uses the message key without the Heating suffix.
		checkLimits("0", "254", getValue("_Context.currentValue"), "ascCommon", "Outputs.AutoSyncInterval.NotWithinRange");
	}

	public OutputsCfgHeatingOutputCfgFloatingOutputSettingsAutoSyncInterval(Map params) {
		super(params);
		setFieldName("outputsCfg.heatingOutputCfg.floatingOutputSettings.AutoSyncInterval");
	}	

}
