package com.honeywell.ascot.validator.cvahu.heatCool;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for Heating Mode OAT Lock out
 */
public class HeatCoolCfgOatLockOutHeating extends AscFieldRules {

    /**
     * Validation rules for Heating Mode OAT Lock out
     */
    public void validate() throws InvalidParamException {
        // The limits are unit-independent; the display unit chooses only the message key.
        if (compare(getValue("_this.DISPLAY_UNIT"), "celsius") == 0) {
            checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon",
                    "heatCoolCfg.oatLockOutHeating.DataNotWithinRangeForCent");
        } else {
            checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon",
                    "heatCoolCfg.oatLockOutHeating.DataNotWithinRangeForFarh");
        }

    }

    public HeatCoolCfgOatLockOutHeating(Map params) {
        super(params);
        setFieldName("heatCoolCfg.oatLockOutHeating");
    }

}
