/*
 * Validates the heating DAT high limit against a range from the current heating DAT low limit up
 * to the field maximum, so the high limit cannot fall below the low limit.
 */
package com.honeywell.ascot.validator.cvahu.heatCool;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for Heating DAT Hi limit.
 */
public class HeatCoolCfgDatHiLimitHeating extends AscFieldRules {

    /**
     * Validation rules for Heating DAT high limit
     */
    public void validate() throws InvalidParamException {
        // The display unit only chooses the Celsius or Fahrenheit message key, and both branches
        // check the same bounds; for example, a low limit of 20 and a maximum of 50 reject 19.
        if (compare(getValue("_this.DISPLAY_UNIT"), "celsius") == 0) {
            checkLimits(getValue("_Context.datLoLimitHeating"), getValue("_this.max"), getValue("_Context.currentValue"),
                    "ascCommon", "heatCoolCfg.DATHighLimitHeating.DataNotWithinRangeForCent");
        } else {
            checkLimits(getValue("_Context.datLoLimitHeating"), getValue("_this.max"), getValue("_Context.currentValue"),
                    "ascCommon", "heatCoolCfg.DATHighLimitHeating.DataNotWithinRangeForFarh");
        }
    }

    public HeatCoolCfgDatHiLimitHeating(Map params) {
        super(params);
        setFieldName("heatCoolCfg.datHiLimitHeating");
    }
}
