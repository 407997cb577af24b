package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgMixedAirTempMinAOChng extends AscFieldRules {
    /**
     * Disabled when neither the discharge air nor the mixed air temperature input is defined.
     */
    public void onLoad() throws InvalidParamException {
        // Both inputs must be "Undefined" to disable the field; either one alone enables it.
        if (compare(getValue(
				"inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"),
				"Undefined") == 0
				&& compare(getValue("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputSource"), "Undefined") == 0) {
			disable();
		} else {
			enable();
		}
    }

    /**
     * Checks the current value against the field limits.
     * @throws InvalidParamException exception generated to Validator Engine
     */
    public void validate() throws InvalidParamException {
        checkLimits(getValue("_this.min"),getValue("_this.max"),
                getValue("_Context.currentValue"), "ascCommon", 
                "value.out.of.range");
    }

    /**
     * Marks the step modified when the field becomes enabled or its value changes.
     * @throws InvalidParamException exception generated to Validator Engine
     */
    public void onFieldChange() throws InvalidParamException {
        // Prior state is captured first so the reload below can be compared against it.
        saveCurrentState(getFieldName(),"setpoint");
        onLoad();
        // The bean is updated on every change, whatever the enabled transition.
        updateRequestBean();
        // Only the disabled-to-enabled transition flags the step; enabled-to-disabled does not.
        if (!isEnabled(null,"setpoint") && isEnabled(null,null)) {
            addToModifiedParamsList("_this");
            set("economizerCfg.isStepModified","true");
        }
        // Compares the current value with the value saved before onLoad; any difference flags the
        // step.
        if (compare(getValue("_this"), restoreState("setpoint")) != 0) {
            addToModifiedParamsList("_this");
            set("economizerCfg.isStepModified","true");
        }
    }

    /**
     * Constructor.
     * @param rules field rules map
     */
    public EconomizerCfgMixedAirTempMinAOChng(Map rules) {
        super(rules);
        setFieldName("economizerCfg.mixedAirTempMinAOChng");
    }
}
