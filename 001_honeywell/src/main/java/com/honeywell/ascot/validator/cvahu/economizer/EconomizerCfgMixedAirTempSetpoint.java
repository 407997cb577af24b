/*
 * Controls the economizerCfg.mixedAirTempSetpoint field. onLoad enables it when at least one of
 * the datInputCfg and mixedAirTempInputCfg sources is defined, and validate range-checks it.
 * onFieldChange compares against a snapshot taken before re-evaluation and flags
 * economizerCfg.isStepModified on a new enablement or a changed value.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgMixedAirTempSetpoint extends AscFieldRules {
	
    public EconomizerCfgMixedAirTempSetpoint(Map rules) {
        super(rules);
        setFieldName("economizerCfg.mixedAirTempSetpoint");
    }

    public void onLoad() throws InvalidParamException {
		// The field is disabled only when both sources equal Undefined.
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
				getValue("_Context.currentValue"), "ascCommon",
				"value.out.of.range");
	}
    
    public void onFieldChange() throws InvalidParamException {
        // This snapshot has to come before onLoad. Otherwise restoreState and
        // isEnabled(null,"setpoint") would see the state after the change.
        saveCurrentState(getFieldName(), "setpoint");
        onLoad();
        updateRequestBean();
        // The field goes from disabled to enabled, so it counts as modified even if its value did
        // not change.
        if (!isEnabled(null,"setpoint") && isEnabled(null,null)) {
            addToModifiedParamsList("_this");
            set("economizerCfg.isStepModified","true");
        }
        // A value change marks the step modified on its own. Both this check and the one above can
        // apply on the same call.
        if (compare(getValue("_this"), restoreState("setpoint")) != 0) {
            addToModifiedParamsList("_this");
            set("economizerCfg.isStepModified","true");
        }
    }
}
