/*
 * Enables the fan mode field unless the fan output is "Undefined". onFieldChange reloads, always
 * updates the request bean, and records the parameter and flags the step only when the value
 * differs from the snapshot taken before the reload.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgFanOutputSettingsCfgFanMode extends AscFieldRules {

    public void onLoad() throws InvalidParamException {
        String outputAssignment = getValue("outputsCfg.fanOutputCfg.outputAssignment");


        if (compare(outputAssignment, "Undefined") == 0)
            disable();
        else
            enable();
    }

    @Override
    public void onFieldChange() throws Exception {
        saveCurrentState(this.getFieldName(), "fanMode");

        onLoad();
        updateRequestBean();

        // No cascade follows, so a fan mode change affects no other field rule.
        if (compare(getValue("_this"), restoreState("fanMode")) != 0) {
            addToModifiedParamsList("_this");
            set("outputsCfg.isStepModified", "true");
        }
    }

    public OutputsCfgFanOutputSettingsCfgFanMode(Map map) {
        super(map);
        this.setFieldName("outputsCfg.fanOutputSettingsCfg.fanMode");
    }
}
