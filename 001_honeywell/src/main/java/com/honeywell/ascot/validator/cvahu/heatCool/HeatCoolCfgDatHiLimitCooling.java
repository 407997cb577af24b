/*
 * Validates the cooling DAT high limit against a range from the current cooling DAT low limit up
 * to the field maximum, so the high limit cannot fall below the low limit.
 */
package com.honeywell.ascot.validator.cvahu.heatCool;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for Cooling DAT Hi limit.
 */
public class HeatCoolCfgDatHiLimitCooling extends AscFieldRules {

    /**
     * Validation rules for Cooling DAT Hi limit
     */
    public void validate() throws InvalidParamException {
        // The display unit only chooses the Celsius or Fahrenheit message key, and both branches
        // check the same bounds; for example, a low limit of 12 and a maximum of 30 reject 11.
        if (compare(getValue("_this.DISPLAY_UNIT"), "celsius") == 0) {
            checkLimits(getValue("_Context.datLoLimitCooling"), getValue("_this.max"), getValue("_Context.currentValue"),
                    "ascCommon", "heatCoolCfg.DATHighLimitCooling.DataNotWithinRangeForCent");
        } else {
            checkLimits(getValue("_Context.datLoLimitCooling"), getValue("_this.max"), getValue("_Context.currentValue"),
                    "ascCommon", "heatCoolCfg.DATHighLimitCooling.DataNotWithinRangeForFarh");
        }
    }

    public HeatCoolCfgDatHiLimitCooling(Map params) {
        super(params);
        setFieldName("heatCoolCfg.datHiLimitCooling");
    }
}
