/*
 * Handles the floating startup delay field, enabling it only while the economizer output
 * assignment is "EconoFloating". onFieldChange snapshots the field under the state key, reruns
 * onLoad and compares the saved enabled state with the current one. It writes to the request bean
 * only on a flip, and a flip to disabled also sets the outputs step-modified flag. validate checks
 * 0.0 to 3276.7 only while the field is enabled.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgEconomizerOutputCfgFloatingOutputSettingsStartupDelay extends AscFieldNameRules {
    public void onLoad() throws InvalidParamException {
        String outputAssignment = getValue("outputsCfg.economizerOutputCfg.outputAssignment");


        // if the output is assigned as floating
        if (compare(outputAssignment, "EconoFloating") == 0)
            enable();
        else
            disable();

    }


    @Override
    public void onFieldChange() throws Exception {
        saveCurrentState(this.getFieldName(), "autoSyncIntvlTempValue");

        // onLoad has to run after the snapshot, or the saved and current enabled states would
        // always match.
        onLoad();

        if (isEnabled(null, "autoSyncIntvlTempValue") && !isEnabled("outputsCfg.economizerOutputCfg.floatingOutputSettings.StartupDelay", null)) {
            updateRequestBean();
            set("outputsCfg.isStepModified", "true");
        }
        if (!isEnabled(null, "autoSyncIntvlTempValue") && isEnabled("outputsCfg.economizerOutputCfg.floatingOutputSettings.StartupDelay", null)) {
            updateRequestBean();

        }
    }

    public void validate() throws InvalidParamException {
        // validate if input is in range for the field in context
        if (isEnabled("outputsCfg.economizerOutputCfg.floatingOutputSettings.StartupDelay", null)) {
            // Zero is inside this range, so a delay of 0.0 passes; 3276.8 fails.
            this.checkLimits("0.0", "3276.7", getValue("_Context.currentValue"), "ascCommon", "Outputs.StartupDelay.NotWithinRange.Economizer");
        }

    }

    public OutputsCfgEconomizerOutputCfgFloatingOutputSettingsStartupDelay(Map map) {
        super(map);
        this.setFieldName("outputsCfg.economizerOutputCfg.floatingOutputSettings.StartupDelay");
    }
}
