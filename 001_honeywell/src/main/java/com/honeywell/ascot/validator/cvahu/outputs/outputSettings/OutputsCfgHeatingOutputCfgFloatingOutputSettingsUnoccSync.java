/*
 * Enables the floating heat unoccupied sync field only when the heating output assignment is
 * FloatingHeat. A field change snapshots the value, reruns the load rule and updates the request
 * bean. On a real change it flags the outputs step modified and triggers onFieldChange on the
 * affected fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgHeatingOutputCfgFloatingOutputSettingsUnoccSync extends AscFieldRules {

    @Override
    public void onLoad() throws InvalidParamException {
            // The same value is set in both branches, so only the enabled state depends on the
            // assignment.
            if (0 == compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "FloatingHeat")) {
                enable();
                set("_this", "com.honeywell.ascot.enums.BUnoccupiedSyncEnum");
            } else {
                disable();
                set("_this", "com.honeywell.ascot.enums.BUnoccupiedSyncEnum");
            }
    }
    @Override
    public void onFieldChange()throws Exception {
        saveCurrentState(getFieldName(), "unoccSyncTemp");
        onLoad();
        updateRequestBean();
        if (0 != compare(getValue("_this"), restoreState("unoccSyncTemp"))) {
            addToModifiedParamsList("_this");
            set("outputsCfg.isStepModified", "true");
            valueChanged();
        }
    }

    public void valueChanged() {
        callOnAffectedFields("onFieldChange");
    }
    public OutputsCfgHeatingOutputCfgFloatingOutputSettingsUnoccSync(final Map paramMap) {
        super(paramMap);
        setFieldName("outputsCfg.heatingOutputCfg.floatingOutputSettings.unoccSync");
    }
}
