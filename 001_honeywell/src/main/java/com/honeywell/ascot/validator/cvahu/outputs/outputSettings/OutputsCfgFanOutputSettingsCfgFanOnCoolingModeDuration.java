/*
 * Enables the fan-on duration for cooling mode only when the fan output is assigned and the
 * inherited isStaged check accepts the cooling output assignment. onFieldChange saves state,
 * reloads and updates the request bean only when the enabled state flips. A flip to disabled also
 * sets the step flag. validate takes its bounds from the field's "_this.min" and "_this.max"
 * entries.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputSettingsRules;

import java.util.Map;

public class OutputsCfgFanOutputSettingsCfgFanOnCoolingModeDuration extends AscOutputSettingsRules {
    public void onLoad() throws InvalidParamException {
        String coolingOutAssignment = getValue("outputsCfg.coolingOutputCfg.outputAssignment");
        String outputAssignment = getValue("outputsCfg.fanOutputCfg.outputAssignment");


        // if the output has assignment and the cooling output is staged
        if ((compare(outputAssignment, "Undefined") != 0) && isStaged(coolingOutAssignment))
            enable();
        else
            disable();

    }


    @Override
    public void onFieldChange() throws Exception {
        saveCurrentState(this.getFieldName(), "fanOnCoolingModeDuration");

        onLoad();

        if (isEnabled(null, "fanOnCoolingModeDuration") && !isEnabled("outputsCfg.fanOutputSettingsCfg.fanOnCoolingModeDuration", null)) {
            updateRequestBean();
            set("outputsCfg.isStepModified", "true");
        }
        // A flip to enabled updates the bean without flagging the step.
        if (!isEnabled(null, "fanOnCoolingModeDuration") && isEnabled("outputsCfg.fanOutputSettingsCfg.fanOnCoolingModeDuration", null)) {
            updateRequestBean();

        }
    }

    public void validate() throws InvalidParamException {
        // Applied even while the field is disabled, against limits read from the field's own
        // metadata.
        this.checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "value.out.of.range");

    }

    public OutputsCfgFanOutputSettingsCfgFanOnCoolingModeDuration(Map map) {
        super(map);
        this.setFieldName("outputsCfg.fanOutputSettingsCfg.fanOnCoolingModeDuration");
    }

}
