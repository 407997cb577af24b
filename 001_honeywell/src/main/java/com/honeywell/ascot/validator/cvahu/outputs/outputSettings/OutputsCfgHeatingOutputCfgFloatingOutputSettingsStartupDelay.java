/*
 * Enables the heating floating startup delay only for the FloatingHeat assignment. The request
 * bean is updated when a change flips the enabled state, and the value is range-checked only while
 * the field is enabled.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgHeatingOutputCfgFloatingOutputSettingsStartupDelay extends AscFieldNameRules {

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
		// The snapshot is taken before onLoad so the checks below compare the old enabled state
		// with the new one.
		saveCurrentState(getFieldName(), "autoSyncIntvlTempValue");
		onLoad();
		// Only the enabled-to-disabled transition also sets isStepModified. Disabled-to-enabled
		// updates the bean alone, and an unchanged enabled state does neither.
		if (isEnabled(null, "autoSyncIntvlTempValue")&&!isEnabled("outputsCfg.heatingOutputCfg.floatingOutputSettings.StartupDelay",null)) {
			updateRequestBean();
			set("outputsCfg.isStepModified", "true");
		}
		if (!isEnabled(null, "autoSyncIntvlTempValue")&&isEnabled("outputsCfg.heatingOutputCfg.floatingOutputSettings.StartupDelay",null)) {
			updateRequestBean();
		}
	}

	@Override
	public void validate() throws InvalidParamException {
		if (isEnabled("outputsCfg.heatingOutputCfg.floatingOutputSettings.StartupDelay",null)) {
			// The lower bound is 0.0, so a delay of zero passes.
			checkLimits("0.0", "3276.7", getValue("_Context.currentValue"), "ascCommon", "Outputs.StartupDelay.NotWithinRange.Heating");
		}
	}

	public OutputsCfgHeatingOutputCfgFloatingOutputSettingsStartupDelay(Map params) {
		super(params);
		setFieldName("outputsCfg.heatingOutputCfg.floatingOutputSettings.StartupDelay");
	}
}
