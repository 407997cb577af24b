package com.honeywell.ascot.validator.cvahu.heatCool;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for Number of CPH in mode heating
 */
public class HeatCoolCfgCphInHtMode extends AscFieldRules {

    /**
     * Method called on load of the field
     */
    public void onLoad() throws InvalidParamException {
        // The field is always enabled, so it only moves from disabled to enabled once, on the
        // first load.
        enable();
    }

    /**
     * Method called on change of the field
     */
    public void onFieldChange() throws InvalidParamException {
        saveCurrentState(getFieldName(), "heatCPH");
        onLoad();
        updateRequestBean();
        // This marks the field modified but does not set the step flag.
        if (!isEnabled(null, "heatCPH") && isEnabled(null, null)) {
            addToModifiedParamsList("_this");
        }
    }

    public HeatCoolCfgCphInHtMode(Map params) {
        super(params);
        setFieldName("heatCoolCfg.cphInHtMode");
    }

}
