/*
 * Controls the economizerCfg.mixedAirTempDB field. It is enabled unless both the datInputCfg and
 * mixedAirTempInputCfg input sources are Undefined, and validate checks it against its min and
 * max. onFieldChange marks the step modified when the field becomes enabled or its value changes.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgMixedAirTempDB extends AscFieldRules {
	public EconomizerCfgMixedAirTempDB(Map rules) {
		super(rules);
		setFieldName("economizerCfg.mixedAirTempDB");
	}

	public void onLoad() throws InvalidParamException {
		// Both sources must be Undefined to disable the field. If only mixedAirTempInputCfg is
		// Undefined, the field stays enabled.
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
		// Saving under "setpoint" before onLoad lets both checks below read the enablement and
		// value from before this change.
		saveCurrentState(getFieldName(), "setpoint");
		onLoad();
		updateRequestBean();
		if (!isEnabled(null,"setpoint") && isEnabled(null,null)) {
			addToModifiedParamsList("_this");
			set("economizerCfg.isStepModified","true");
		}
		if (compare(getValue("_this"), restoreState("setpoint")) != 0) {
			addToModifiedParamsList("_this");
			set("economizerCfg.isStepModified","true");
		}
	}
}
