/*
 * Governs the startup synchronization position of a floating economizer output. onLoad sets the
 * enabled state from the "EconoFloating" test and sets "_this" to the same enum type name either
 * way. onFieldChange saves the value, reloads and always updates the request bean. Only a real
 * value change records the parameter, flags the step and cascades onFieldChange to the affected
 * fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgEconomizerOutputCfgFloatingOutputSettingsStartupSyncPosition extends AscFieldRules {


    public void onLoad() throws InvalidParamException {
        String outputAssignment = getValue("outputsCfg.economizerOutputCfg.outputAssignment");

        if (compare(outputAssignment, "EconoFloating") == 0) {
            enable();
            set("_this", "com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum"); // bStartUp enum
        } // if the output is assigned as floating
        else {
            disable();
            set("_this", "com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum");
        }

    }

    @Override
    public void onFieldChange() throws Exception {
        saveCurrentState(this.getFieldName(), "startUpSyncType");

        onLoad();
        // The bean update happens before the value comparison, so the request reflects the reload
        // even when nothing changed.
        updateRequestBean();

        if (compare(getValue("_this"), restoreState("startUpSyncType")) != 0) {
            addToModifiedParamsList("_this");
            set("outputsCfg.isStepModified", "true");
            valueChanged();
        }

    }

    /**
     * Cascades onFieldChange to the fields that depend on this one.
     */
    public void valueChanged() {
        callOnAffectedFields("onFieldChange");
    }

    public OutputsCfgEconomizerOutputCfgFloatingOutputSettingsStartupSyncPosition(Map map) {
        super(map);
        this.setFieldName("outputsCfg.economizerOutputCfg.floatingOutputSettings.startupSyncPosition");
    }
}
