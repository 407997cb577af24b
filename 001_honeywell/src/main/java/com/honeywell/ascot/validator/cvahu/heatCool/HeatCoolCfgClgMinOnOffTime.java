package com.honeywell.ascot.validator.cvahu.heatCool;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for Min cooling on off time.
 */
public class HeatCoolCfgClgMinOnOffTime extends AscFieldRules {

    /**
     * Method called on value change
     */
    public void valueChanged() throws InvalidParamException {
    	// The request bean is updated first so that dependent fields read the new value when they
    	// re-run onFieldChange.
    	updateRequestBean();
        callOnAffectedFields("onFieldChange");
    }

    /**
     * Validation rules for Min cooling On Off time
     */
    public void validate() throws InvalidParamException {
        // The range comes from the field's own min and max, and the message key is specific to
        // this field.
        checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon",
                "heatCoolCfg.clgMinOnOffTime.DataNotWithinRange");
    }

    public HeatCoolCfgClgMinOnOffTime(Map params) {
        super(params);
        setFieldName("heatCoolCfg.clgMinOnOffTime");
    }

}
