/*
 * Enables the sync input direction only when the floating sync binary input has a source other
 * than "Undefined" and the economizer output is "EconoFloating". When disabled, "_this" gets the
 * enum type name with ":None" appended, and when enabled it gets the bare type name. onFieldChange
 * records a change in two cases. The first is a disabled-to-enabled flip, recorded even if the
 * value stays the same. The second is any value difference, which also cascades to the affected
 * fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgEconomizerOutputCfgFloatingOutputSettingsSyncInputDirection extends AscFieldRules {


    public void onLoad() throws InvalidParamException {
        String sourceValue = getValue("inputsCfg.binaryInputsConfiguration.economizerFloatingSyncInputCfg.inputSource");
        String econOutputAssign = getValue("outputsCfg.economizerOutputCfg.outputAssignment");

        // if the input has assignment and the economizer output is floating
        if ((compare(sourceValue, "Undefined") != 0) && (compare(econOutputAssign, "EconoFloating") == 0)) {
            enable();
            set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");
        } // otherwise
        else {
            disable();
            set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum:None");
        }

    }

    @Override
    public void onFieldChange() throws Exception {
        saveCurrentState(this.getFieldName(), "syncInput");

        onLoad();
        updateRequestBean();

        // Catches the field becoming enabled, where the value can compare equal yet still has to
        // be sent as modified.
        if (!isEnabled(null, "syncInput") && isEnabled(null, null)) {
            addToModifiedParamsList("_this");
            set("outputsCfg.isStepModified", "true");
        }

        // A value change, such as the ":None" form switching to the bare type name, also cascades
        // to the dependent fields.
        if (compare(getValue("_this"), restoreState("syncInput")) != 0) {
            addToModifiedParamsList("_this");
            set("outputsCfg.isStepModified", "true");
            valueChanged();
        }
    }

    public void valueChanged() {
        callOnAffectedFields("onFieldChange");
    }


    public OutputsCfgEconomizerOutputCfgFloatingOutputSettingsSyncInputDirection(Map map) {
        super(map);
        this.setFieldName("outputsCfg.economizerOutputCfg.floatingOutputSettings.syncInputDirection");
    }
}
