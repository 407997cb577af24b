/*
 * Drives the auto-sync position choice for a floating economizer output. onLoad enables the field
 * for "EconoFloating" and disables it otherwise, and in both branches it sets "_this" to the same
 * enum type name. onFieldChange saves the value, reruns onLoad and always updates the request
 * bean. When the value differs from the saved one, it records the change, flags the step and
 * cascades onFieldChange to the affected fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAutoSyncPosition extends AscFieldRules {


    public void onLoad() throws InvalidParamException {
        String outputAssignment = getValue("outputsCfg.economizerOutputCfg.outputAssignment");

        if (compare(outputAssignment, "EconoFloating") == 0) {
            enable();
            set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");
        } // if the output is assigned as floating
        else {
            disable();
            set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");
        }

    }

    @Override
    public void onFieldChange() throws Exception {
        saveCurrentState(this.getFieldName(), "autoSyncPositionTemp");

        onLoad();
        updateRequestBean();

        // Compares the value after onLoad with the one saved before it, so a reload that leaves
        // the value as it was records nothing.
        if (compare(getValue("_this"), restoreState("autoSyncPositionTemp")) != 0) {
            addToModifiedParamsList("_this");
            set("outputsCfg.isStepModified", "true");
            valueChanged();
        }

    }

    /**
     * Calls onFieldChange on each dependent field, letting this change spread onward.
     */
    public void valueChanged() {
        callOnAffectedFields("onFieldChange");
    }

    public OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAutoSyncPosition(Map map) {
        super(map);
        this.setFieldName("outputsCfg.economizerOutputCfg.floatingOutputSettings.autoSyncPosition");
    }
}
