/*
 * Validates the heating DAT low limit against a range from the field minimum up to the current
 * heating DAT high limit, so the low limit cannot rise above the high limit.
 */
package com.honeywell.ascot.validator.cvahu.heatCool;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation Heating DAT Low limit.
 */
public class HeatCoolCfgDatLoLimitHeating extends AscFieldRules {

    /**
     * Validation rules for Heating DAT Low limit
     */
    public void validate() throws InvalidParamException {
        // The display unit only chooses the Celsius or Fahrenheit message key, and both branches
        // check the same bounds; for example, a minimum of 10 and a high limit of 40 reject 41.
        if (compare(getValue("_this.DISPLAY_UNIT"), "celsius") == 0) {
            checkLimits(getValue("_this.min"), getValue("_Context.datHiLimitHeating"), getValue("_Context.currentValue"),
                    "ascCommon", "heatCoolCfg.DATLowLimitHeating.DataNotWithinRangeForCent");
        } else {
            checkLimits(getValue("_this.min"), getValue("_Context.datHiLimitHeating"), getValue("_Context.currentValue"),
                    "ascCommon", "heatCoolCfg.DATLowLimitHeating.DataNotWithinRangeForFarh");
        }

    }

    public HeatCoolCfgDatLoLimitHeating(Map params) {
        super(params);
        setFieldName("heatCoolCfg.datLoLimitHeating");
    }
}
