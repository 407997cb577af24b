package com.honeywell.ascot.validator.cvahu.heatCool;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for Cooling Mode OAT Lock out
 */
public class HeatCoolCfgOatLockOutCooling extends AscFieldRules {

    /**
     * Validation rules for Cooling Mode OAT Lock out
     */
    public void validate() throws InvalidParamException {

        // The limits are the same in both units; only the message key changes with the display
        // unit.
        if (compare(getValue("_this.DISPLAY_UNIT"), "celsius") == 0) {
            checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon",
                    "heatCoolCfg.oatLockOutCooling.DataNotWithinRangeForCent");
        } else {
            checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon",
                    "heatCoolCfg.oatLockOutCooling.DataNotWithinRangeForFarh");
        }

    }

    public HeatCoolCfgOatLockOutCooling(Map params) {
        super(params);
        setFieldName("heatCoolCfg.oatLockOutCooling");
    }

}
