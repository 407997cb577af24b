/*
 * Validates the cooling DAT low limit against a range from the field minimum up to the current
 * cooling DAT high limit, so the low limit cannot rise above the high limit.
 */
package com.honeywell.ascot.validator.cvahu.heatCool;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for Cooling DAT Low limit.
 */
public class HeatCoolCfgDatLoLimitCooling extends AscFieldRules {

    /**
     * Validation rules for Cooling DAT Low limit
     */
    public void validate() throws InvalidParamException {
        // The display unit only chooses the Celsius or Fahrenheit message key, and both branches
        // check the same bounds; for example, a minimum of 5 and a high limit of 18 reject 19.
        if (compare(getValue("_this.DISPLAY_UNIT"), "celsius") == 0) {
            checkLimits(getValue("_this.min"), getValue("_Context.datHiLimitCooling"), getValue("_Context.currentValue"),
                    "ascCommon", "heatCoolCfg.DATLowLimitCooling.DataNotWithinRangeForCent");
        } else {
            checkLimits(getValue("_this.min"), getValue("_Context.datHiLimitCooling"), getValue("_Context.currentValue"),
                    "ascCommon", "heatCoolCfg.DATLowLimitCooling.DataNotWithinRangeForFarh");
        }

    }

    public HeatCoolCfgDatLoLimitCooling(Map params) {
        super(params);
        setFieldName("heatCoolCfg.datLoLimitCooling");
    }
}
