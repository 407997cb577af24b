/*
 * Enables the fan-on-in-heating choice only when the fan output is assigned and isStaged accepts
 * the heating output assignment. onFieldChange saves the value, reloads and always updates the
 * request bean. It records the parameter and flags the step only if the value then differs from
 * the saved one, with no cascade.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputSettingsRules;

import java.util.Map;

public class OutputsCfgFanOutputSettingsCfgFanOnHeatingMode extends AscOutputSettingsRules {
    public void onLoad() throws InvalidParamException {
        String heatingOutAssignment = getValue("outputsCfg.heatingOutputCfg.outputAssignment");
        String outputAssignment = getValue("outputsCfg.fanOutputCfg.outputAssignment");


        // if the output has assignment and the heating output is staged
        if ((compare(outputAssignment, "Undefined") != 0) && isStaged(heatingOutAssignment))
            enable();
        else
            disable();

    }

    @Override
    public void onFieldChange() throws Exception {
        saveCurrentState(this.getFieldName(), "fanOnHtgMode");

        onLoad();
        updateRequestBean();

        // Equal values skip the record, so a reload alone leaves the step unmodified.
        if (compare(getValue("_this"), restoreState("fanOnHtgMode")) != 0) {
            addToModifiedParamsList("_this");
            set("outputsCfg.isStepModified", "true");
        }

    }

    public OutputsCfgFanOutputSettingsCfgFanOnHeatingMode(Map map) {
        super(map);
        this.setFieldName("outputsCfg.fanOutputSettingsCfg.fanOnHeatingMode");
    }
}
