package com.honeywell.ascot.validator.cvahu.heatCool;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for cooling cycle rate.
 */
public class HeatCoolCfgClgCycleRate extends AscFieldRules {

    /**
     * Method called on load of the field
     */
    public void onLoad() throws InvalidParamException {
        // The field is always enabled, so the check at line 323 can only fire when the field was
        // disabled before.
        enable();
    }

    /**
     * Method called on lost focus of field
     */
    public void onFieldChange() throws InvalidParamException {
        saveCurrentState(getFieldName(), "clgCycleRate");
        onLoad();
        updateRequestBean();
        // A change records the field in the modified list but never sets isStepModified.
        if (!isEnabled(null, "clgCycleRate") && isEnabled(null, null)) {
            addToModifiedParamsList("_this");
        }
    }

    public HeatCoolCfgClgCycleRate(Map params) {
        super(params);
        setFieldName("heatCoolCfg.clgCycleRate");
    }

}
