/*
 * Enables the economizer floating auto-sync interval field only while the economizer output
 * assignment is "EconoFloating", and disables it otherwise. onFieldChange saves the field's state,
 * reruns onLoad, and updates the request bean only when the enabled state before and after
 * differs. A change to disabled also marks the outputs step as modified. validate checks the
 * current value against 0 to 254.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAutoSyncInterval extends AscFieldNameRules {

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
        saveCurrentState(this.getFieldName(), "autoSyncIntvlTempValue");

        // onLoad must run after the snapshot so that the two checks below compare the saved
        // enabled state with the new one.
        onLoad();

        if (isEnabled(null, "autoSyncIntvlTempValue") && !isEnabled("outputsCfg.economizerOutputCfg.floatingOutputSettings.AutoSyncInterval", null)) {
            updateRequestBean();
            set("outputsCfg.isStepModified", "true");
        }
        // A change to enabled updates the bean but leaves the step-modified flag alone.
        if (!isEnabled(null, "autoSyncIntvlTempValue") && isEnabled("outputsCfg.economizerOutputCfg.floatingOutputSettings.AutoSyncInterval", null)) {
            updateRequestBean();

        }
    }

    public void validate() throws InvalidParamException {
        // validate if input is in range for the field in context
        if (isEnabled("outputsCfg.economizerOutputCfg.floatingOutputSettings.AutoSyncInterval", null)) {
            this.checkLimits("0", "254", getValue("_Context.currentValue"), "ascCommon", "Outputs.AutoSyncInterval.NotWithinRange.Economizer");
        }
        // This range check runs even when the field is disabled; for example, 255 fails and 254
        // passes.
        this.checkLimits("0", "254", getValue("_Context.currentValue"), "ascCommon", "Outputs.AutoSyncInterval.NotWithinRange");

    }

    public OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAutoSyncInterval(Map map) {
        super(map);
        this.setFieldName("outputsCfg.economizerOutputCfg.floatingOutputSettings.AutoSyncInterval");
    }
}
