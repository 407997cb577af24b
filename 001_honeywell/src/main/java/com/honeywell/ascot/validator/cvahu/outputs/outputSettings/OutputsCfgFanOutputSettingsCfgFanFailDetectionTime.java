/*
 * Enables the fan failure detection time unless the fan output assignment is "Undefined".
 * onFieldChange saves state, reloads and acts only when the enabled state flips. Going to disabled
 * updates the bean and flags the step, while going to enabled updates the bean and records the
 * parameter as modified. validate reads its bounds from the field's own "_this.min" and
 * "_this.max" entries, not from constants.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputSettingsRules;

import java.util.Map;

public class OutputsCfgFanOutputSettingsCfgFanFailDetectionTime extends AscOutputSettingsRules {
    public void onLoad() throws InvalidParamException {
        String outputAssignment = getValue("outputsCfg.fanOutputCfg.outputAssignment");


        // disable if the output has no assignment
        if (compare(outputAssignment, "Undefined") == 0)
            disable();
        else
            enable();

    }


    @Override
    public void onFieldChange() throws Exception {
        saveCurrentState(this.getFieldName(), "fanFailDetectionTime");

        onLoad();

        if (isEnabled(null, "fanFailDetectionTime") && !isEnabled("outputsCfg.fanOutputSettingsCfg.fanFailDetectionTime", null)) {
            updateRequestBean();
            set("outputsCfg.isStepModified", "true");
        }
        // Unlike the disabled case, this branch adds the parameter to the modified list instead of
        // setting the step flag.
        if (!isEnabled(null, "fanFailDetectionTime") && isEnabled("outputsCfg.fanOutputSettingsCfg.fanFailDetectionTime", null)) {
            updateRequestBean();
            addToModifiedParamsList("_this");
        }
    }

    public void validate() throws InvalidParamException {
        // The range check runs regardless of whether the field is enabled.
        this.checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "value.out.of.range");

    }

    public OutputsCfgFanOutputSettingsCfgFanFailDetectionTime(Map map) {
        super(map);
        this.setFieldName("outputsCfg.fanOutputSettingsCfg.fanFailDetectionTime");
    }
}
