/*
 * Controls the economizerCfg.oaEnthalpyStptBtu field. onLoad enables it only for the OaEnthSP_btu
 * economizer type, and validate range-checks it. onFieldChange flags the step modified when the
 * field becomes enabled or its value changes from the saved snapshot.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgOaEnthalpyStptBtu extends AscFieldRules {
    public EconomizerCfgOaEnthalpyStptBtu(Map rules) {
        super(rules);
        setFieldName("economizerCfg.oaEnthalpyStptBtu");
    }

    public void onLoad() throws InvalidParamException {
		// An exact match on OaEnthSP_btu is required, so every other economizer type, None
		// included, disables the field.
		if (compare(getValue("configuration.economizerType"),
				"OaEnthSP_btu")==0)
			enable();
		else
			disable();
	}

    public void validate() throws InvalidParamException {
		checkLimits(getValue("_this.min"), getValue("_this.max"),
				getValue("_Context.currentValue"), "ascCommon",
				"value.out.of.range");
	}
    
    public void onFieldChange() throws InvalidParamException {
        // The snapshot is taken before onLoad re-evaluates the economizer type, so the checks
        // below see the old enablement and value.
        saveCurrentState(getFieldName(), "setpoint");
        onLoad();
        updateRequestBean();
        // A change of economizer type to OaEnthSP_btu enables the field, and this check then marks
        // it modified.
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
