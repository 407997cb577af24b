/*
 * Enables the floating motor travel time only when the economizer output is "EconoFloating".
 * onFieldChange does not call onLoad; it applies the same test itself and also resets the value to
 * 90 when floating and to 0 otherwise, so any reassignment overwrites what the user entered. The
 * request bean is updated only when the enabled state flips, and a flip to disabled also flags the
 * step. validate applies 0.1 to 3276.7 only while the field is enabled.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgEconomizerOutputCfgFloatingOutputSettingsFloatingMotorTravelTime extends AscFieldNameRules {

    public void onLoad() throws InvalidParamException {
        String econOutputAssign = getValue("outputsCfg.economizerOutputCfg.outputAssignment");

        // if the output is assigned as floating
        if (compare(econOutputAssign, "EconoFloating") == 0)
            enable();
        else
            disable();

    }


    @Override
    public void onFieldChange() throws Exception {
        saveCurrentState(this.getFieldName(), "travelTimeTempValue");

        // This same test also picks the value, 90 when floating and 0 when not, so the value is
        // reset on every field change and not only when the enabled state flips.
        if (compare(getValue("outputsCfg.economizerOutputCfg.outputAssignment"), "EconoFloating") == 0) {
            set("_this", "90");
            enable();
        } else {
            set("_this", "0");
            disable();
        }

        if (isEnabled(null, "travelTimeTempValue") && !isEnabled("outputsCfg.economizerOutputCfg.floatingOutputSettings.floatingMotorTravelTime", null)) {
            updateRequestBean();
            set("outputsCfg.isStepModified", "true");
        }
        if (!isEnabled(null, "travelTimeTempValue") && isEnabled("outputsCfg.economizerOutputCfg.floatingOutputSettings.floatingMotorTravelTime", null)) {
            updateRequestBean();
        }
    }

    public void validate() throws InvalidParamException {
        // validate if input is in range for the field in context
        if (isEnabled("outputsCfg.economizerOutputCfg.floatingOutputSettings.floatingMotorTravelTime", null)) {
            // Skipped when the field is disabled, so the forced 0 never trips the 0.1 lower bound.
            this.checkLimits("0.1", "3276.7", getValue("_Context.currentValue"), "ascCommon", "Outputs.FloatingMotorTravelTime.NotWithinRange.Economizer");
        }

    }

    public OutputsCfgEconomizerOutputCfgFloatingOutputSettingsFloatingMotorTravelTime(Map map) {
        super(map);
        this.setFieldName("outputsCfg.economizerOutputCfg.floatingOutputSettings.floatingMotorTravelTime");
    }
}
