/*
 * Controls the economizerCfg.smokeControl field. It is enabled whenever at least one of the
 * datInputCfg and mixedAirTempInputCfg input sources is defined, and validate checks it against
 * its limits. onFieldChange marks the step modified when the field becomes enabled or its value
 * changes.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgSmokeControl extends AscFieldRules {
	public EconomizerCfgSmokeControl(Map rules) {
		super(rules);
		setFieldName("economizerCfg.smokeControl");
	}
	
	public void onLoad() throws InvalidParamException {
		// The field is disabled only when both input sources equal Undefined.
		if (compare(getValue(
				"inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"),
				"Undefined") == 0
				&& compare(getValue("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputSource"), "Undefined") == 0) {
			disable();
		} else {
			enable();
		}
	}
	
	public void validate() throws InvalidParamException {
		checkLimits(getValue("_this.min"), getValue("_this.max"),
				getValue("_Context.currentValue"),"ascCommon","value.out.of.range");
	}
	
	public void onFieldChange() throws InvalidParamException {
		// The state saved before onLoad gives both checks below the enablement and value from
		// before the re-evaluation.
		saveCurrentState(getFieldName(), "setpoint");
		onLoad();
		updateRequestBean();
		if (!isEnabled(null,"setpoint") && isEnabled(null,null)) {
			addToModifiedParamsList("_this");
			set("economizerCfg.isStepModified","true");
		}
		// A changed value marks the step modified on its own, so this can apply on the same call
		// as the enablement check above.
		if (compare(getValue("_this"), restoreState("setpoint")) != 0) {
			addToModifiedParamsList("_this");
			set("economizerCfg.isStepModified","true");
		}
	}
}
