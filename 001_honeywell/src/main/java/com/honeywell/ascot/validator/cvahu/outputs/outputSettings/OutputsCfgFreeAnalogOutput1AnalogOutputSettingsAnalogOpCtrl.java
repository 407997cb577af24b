/*
 * Sets up the control type of free analog output 1. The field is enabled only when that output is
 * assigned "FreeAnalog". Its enum type is chosen by the analog operation mode: "Voltage" selects
 * the voltage enum and any other mode selects the current enum. onFieldChange reloads, always
 * updates the request bean, and records the parameter and flags the step when the value changes.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputSettingsRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput1AnalogOutputSettingsAnalogOpCtrl extends AscOutputSettingsRules {


    public void onLoad() throws InvalidParamException {
        String outputAssignment = getValue("outputsCfg.freeAnalogOutput1.outputAssignment");

        // if the output is assigned as free analog
        if (compare(outputAssignment, "FreeAnalog") == 0)
            enable();
        else
            disable();

        // The enum choice happens even when the field is disabled, and any mode other than exactly
        // "Voltage" falls through to the current enum.
        if (compare(getValue("outputsCfg.freeAnalogOutput1.analogOutputSettings.analogOpMode"), "Voltage") == 0)
            set("_this", "com.honeywell.ascot.enums.BAnalogOutputVoltageEnum");
        else
            set("_this", "com.honeywell.ascot.enums.BAnalogOutputCurrentEnum");
    }

    @Override
    public void onFieldChange() throws Exception {
        saveCurrentState(this.getFieldName(), "analogCtrl");

        onLoad();
        updateRequestBean();

        // A mode switch alone can change the value here, which marks the step as modified.
        if (compare(getValue("_this"), restoreState("analogCtrl")) != 0) {
            addToModifiedParamsList("_this");
            set("outputsCfg.isStepModified", "true");
        }
    }

    public OutputsCfgFreeAnalogOutput1AnalogOutputSettingsAnalogOpCtrl(Map map) {
        super(map);
        this.setFieldName("outputsCfg.freeAnalogOutput1.analogOutputSettings.analogOpCtrl");
    }
}
