/*
 * Controls the unoccupied sync choice for a floating economizer output. onLoad enables the field
 * for "EconoFloating" and disables it otherwise, and sets "_this" to the same enum type name in
 * both cases. onFieldChange saves the value, reloads and always updates the request bean. When the
 * value differs, it records the parameter, sets the step flag and calls onFieldChange on the
 * affected fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgEconomizerOutputCfgFloatingOutputSettingsUnoccSync extends AscFieldRules {

    public void onLoad() throws InvalidParamException {
        String outputAssignment = getValue("outputsCfg.economizerOutputCfg.outputAssignment");

        if (compare(outputAssignment, "EconoFloating") == 0) {
            enable();
            set("_this", "com.honeywell.ascot.enums.BUnoccupiedSyncEnum");
        } // if the output is assigned as floating
        else {
            disable();
            set("_this", "com.honeywell.ascot.enums.BUnoccupiedSyncEnum");
        }

    }

    @Override
    public void onFieldChange() throws Exception {
        saveCurrentState(this.getFieldName(), "unoccSyncTemp");

        onLoad();
        updateRequestBean();

        if (compare(getValue("_this"), restoreState("unoccSyncTemp")) != 0) {
            addToModifiedParamsList("_this");
            set("outputsCfg.isStepModified", "true");
            valueChanged();
        }

    }

    /**
     * Spreads this change to the dependent fields through their onFieldChange.
     */
    public void valueChanged() {
        callOnAffectedFields("onFieldChange");
    }

    public OutputsCfgEconomizerOutputCfgFloatingOutputSettingsUnoccSync(Map map) {
        super(map);
        this.setFieldName("outputsCfg.economizerOutputCfg.floatingOutputSettings.unoccSync");
    }
}
