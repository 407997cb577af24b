/*
 * Enables the fan-on duration for heating mode only while the fan output is assigned and isStaged
 * accepts the heating output assignment. onFieldChange snapshots the state, reloads and updates
 * the request bean only on an enabled-state flip. A flip to disabled also sets the outputs
 * step-modified flag. validate checks against the field's own "_this.min" and "_this.max" entries.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputSettingsRules;

import java.util.Map;

public class OutputsCfgFanOutputSettingsCfgFanOnHeatingModeDuration extends AscOutputSettingsRules {
    public void onLoad() throws InvalidParamException {
        String heatingOutAssignment = getValue("outputsCfg.heatingOutputCfg.outputAssignment");
        String outputAssignment = getValue("outputsCfg.fanOutputCfg.outputAssignment");


        // if the output has assignment and the heating output is staged
        if ((compare(outputAssignment, "Undefined") != 0) && isStaged(heatingOutAssignment))
            enable();
        else
            disable();

    }


    @Override
    public void onFieldChange() throws Exception {
        saveCurrentState(this.getFieldName(), "fanOnHeatingModeDuration");

        // Reloading after the snapshot is what makes the flip tests below meaningful.
        onLoad();

        if (isEnabled(null, "fanOnHeatingModeDuration") && !isEnabled("outputsCfg.fanOutputSettingsCfg.fanOnHeatingModeDuration", null)) {
            updateRequestBean();
            set("outputsCfg.isStepModified", "true");
        }
        // Enabling again updates the bean but leaves the step flag as it is.
        if (!isEnabled(null, "fanOnHeatingModeDuration") && isEnabled("outputsCfg.fanOutputSettingsCfg.fanOnHeatingModeDuration", null)) {
            updateRequestBean();

        }
    }

    public void validate() throws InvalidParamException {
        // The bounds come from the field metadata, so they are not fixed in this rule, and the
        // check runs whether or not the field is enabled.
        this.checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "value.out.of.range");

    }

    public OutputsCfgFanOutputSettingsCfgFanOnHeatingModeDuration(Map map) {
        super(map);
        this.setFieldName("outputsCfg.fanOutputSettingsCfg.fanOnHeatingModeDuration");
    }

}
