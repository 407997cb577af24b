package com.honeywell.ascot.validator.cvahu.heatCool;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for Min heating on off time.
 */
public class HeatCoolCfgHtgMinOnOffTime extends AscFieldRules {

    /**
     * Method called on value changed event
     */
    public void valueChanged() throws InvalidParamException {
    	// Dependent fields are re-run only after the request bean holds the new value.
    	updateRequestBean();
    	callOnAffectedFields("onFieldChange");
    }

    /**
     * Validation rules for Min Heating on Off time 
     */
    public void validate() throws InvalidParamException {
        // This checks only the field's own min and max.
        checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon",
                "heatCoolCfg.htgMinOnOffTime.DataNotWithinRange");
    }

    public HeatCoolCfgHtgMinOnOffTime(Map params) {
        super(params);
        setFieldName("heatCoolCfg.htgMinOnOffTime");
    }

}
