/*
 * Enables the floating heat startup sync position field only when the heating output assignment is
 * FloatingHeat. On a field change it snapshots the value, reruns the load rule and pushes the
 * result to the request bean. If the value changed, it flags the outputs step as modified and
 * cascades to the affected fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgHeatingOutputCfgFloatingOutputSettingsStartupSyncPosition extends AscFieldRules {

    @Override
    public void onLoad() throws InvalidParamException {
        // Both branches assign the same value, so the assignment decides only whether the field is
        // enabled or disabled.
        if (0 == compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "FloatingHeat")) {
            enable();
            set("_this", "com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum");
        } else {

            disable();
            set("_this", "com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum");
        }

    }

    /**
     * only when the is an acual change we need to increment the number of modified fields and set values for
     * modifiedParamArray in JAVA CODE
     */
    @Override
    public void onFieldChange()throws Exception {
        // The snapshot must be taken before onLoad, or the later comparison would see the
        // recomputed value and never detect a change.
        saveCurrentState(getFieldName(), "startUpSyncType");
        onLoad();
        updateRequestBean();
        if (0 != compare(getValue("_this"), restoreState("startUpSyncType"))) {
            addToModifiedParamsList("_this");
            set("outputsCfg.isStepModified", "true");
            valueChanged();
        }
    }

    public void valueChanged() {
        callOnAffectedFields("onFieldChange");
    }
    public OutputsCfgHeatingOutputCfgFloatingOutputSettingsStartupSyncPosition(final Map paramMap) {
        super(paramMap);
        setFieldName(
                "outputsCfg.heatingOutputCfg.floatingOutputSettings.startupSyncPosition");
    }
}
