/*
 * Enables the floating heat sync input direction field only when a heating floating sync input
 * source is defined and the heating output is FloatingHeat. Otherwise it disables the field and
 * forces the None choice. A field change snapshots the value, recomputes it, updates the request
 * bean and records any change.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgHeatingOutputCfgFloatingOutputSettingsSyncInputDirection extends AscFieldRules {

    @Override
    public void onLoad() throws InvalidParamException {
        // Both conditions must hold; for example, an Undefined source with FloatingHeat still
        // disables the field.
        if ((0 != compare(getValue(
                "inputsCfg.binaryInputsConfiguration.heatingFloatingSyncInputCfg.inputSource"),
                "Undefined") &&
                (0 == compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"FloatingHeat")))) {

            enable();
            set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");
        } else {
            disable();
            set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum:None");
        }
    }

    /**
     * only when the is an acual change we need to increment the number of modified fields and set values for
     * modifiedParamArray in JAVA CODE
     */
    @Override
    public void onFieldChange()throws Exception {
        saveCurrentState(getFieldName(), "syncInput");
        onLoad();
        updateRequestBean();
        // Becoming enabled marks the field modified even when its value is unchanged, but only a
        // value change below notifies the affected fields.
        if (!(isEnabled(null, "syncInput")) && isEnabled(null, null)) {
            addToModifiedParamsList("_this");
            set("outputsCfg.isStepModified", "true");
        }

        // Comparing against the snapshot stops the cascade once a rerun leaves the value as it
        // was.
        if (0 != compare(getValue("_this"), restoreState("syncInput"))) {
            addToModifiedParamsList("_this");
            set("outputsCfg.isStepModified", "true");
            valueChanged();
        }
    }

    public void valueChanged() {
        callOnAffectedFields("onFieldChange");
    }
    public OutputsCfgHeatingOutputCfgFloatingOutputSettingsSyncInputDirection(final Map paramMap) {
        super(paramMap);
        setFieldName("outputsCfg.heatingOutputCfg.floatingOutputSettings.syncInputDirection");
    }
}
