/*
 * Rules for outputsCfg.economizerOutputCfg, driven by configuration.economizerType. PkgEcono
 * enables the output on BCvahuEconomizerEnum. None disables it and fixes the assignment to that
 * enum's None entry. Any other type enables it on BCvahuModulatingEconomizerEnum. onFieldChange
 * snapshots the assignment, reapplies this choice and releases pins. It flags the outputs step as
 * modified when the value, the enum range or the enabled state changed, then fans out to the
 * dependents listed in the constructor.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

public class OutputsCfgEconomizerOutputCfg extends AscOutputRules {

    /**
     * Unlike onFieldChange, the PkgEcono branch here does not reset the assignment, so whatever
     * value is present at load is kept.
     */
    public void onLoad() throws InvalidParamException {
        if (compare(getValue("configuration.economizerType"), "PkgEcono") == 0) {
            enable();
        }
        else if (compare(getValue("configuration.economizerType"), "None") == 0) {
            // Type None pins the assignment to the None entry and locks the field, so the user
            // cannot pick a terminal for an absent economizer.
            disable();
            set("_this.outputAssignment" , "com.honeywell.ascot.enums.BCvahuEconomizerEnum:None");
        }
        else {
            enable();
            set("_this.outputAssignment" , "com.honeywell.ascot.enums.BCvahuModulatingEconomizerEnum");
        }
    }

    /**
     * The order matters: snapshot first, then change the assignment, then compare against the
     * snapshot. Reordering would make every comparison see equal values.
     */
    public void onFieldChange() throws Exception {

        // The state is saved under the key "economizer". The enabled check and both restoreState
        // comparisons below read it back.
        saveCurrentState("_this.outputAssignment","economizer");

        if (compare(getValue("configuration.economizerType"), "PkgEcono") == 0) {
            enable();
            set("_this.outputAssignment" , "com.honeywell.ascot.enums.BCvahuEconomizerEnum");
        }
        else if (compare(getValue("configuration.economizerType"), "None") == 0) {
            disable();

            set("_this.outputAssignment" , "com.honeywell.ascot.enums.BCvahuEconomizerEnum:None");
        }
        else {
            enable();
            set("_this.outputAssignment" , "com.honeywell.ascot.enums.BCvahuModulatingEconomizerEnum");
        }

        // Pins are released after the assignment is reset and before the PkgEcono branch assigns a
        // digital output again.
        unassignPins();

        // For PkgEcono a digital output is assigned, and both the step flag and the custom wiring
        // step flag are set to "true".
        if (compare(getValue("configuration.economizerType"), "PkgEcono") == 0) {
            addToModifiedParamsList("_this.OutputAssignment");
            set("outputsCfg.isStepModified", "true");
            assignDigitalOutput();
            set("outputsCfg.isCustomWiringStepModified", "true");
        }

        // Output assignment was disabled before and is enabled now
        if(!isEnabled(null, "economizer") && isEnabled("outputsCfg.economizerOutputCfg.outputAssignment", null))
        {
            addToModifiedParamsList("_this.OutputAssignment");
            set("outputsCfg.isStepModified", "true");
        }

        // Example: a change from None to a modulating type moves the assignment off the None
        // entry, so it differs from the snapshot and is recorded.
        if(compare(getValue("_this.outputAssignment"), restoreState("economizer")) != 0){
            addToModifiedParamsList("_this.OutputAssignment");
        }

        // outputAssignment value or its enum range has changed
        if(compare(getValue("_this.outputAssignment"), restoreState("economizer")) != 0 || !compareEnumRange(getEnumerationRange("_this.outputAssignment"), restoreEnumRange("economizerEnumRange"))){

            // The step flag is raised only while the field is enabled. A disabled None assignment
            // still reaches valueChanged and its dependents.
            if(isEnabled("outputsCfg.economizerOutputCfg.outputAssignment", null))
                set("outputsCfg.isStepModified", "true");
            // Dependents are re-run here only when the value or its enum range actually differs
            // from the snapshot.
            valueChanged();
        }
    }

    public void valueChanged() {
        callOnAffectedFields ("onFieldChange");
    }

    /**
     * Returns the string naming the DigitalControl entry of BCvahuEconomizerEnum.
     */
    public String getOutputEnum() {
        return "com.honeywell.ascot.enums.BCvahuEconomizerEnum:DigitalControl";
    }

    /**
     * Registers the rules reached through valueChanged: the name rule, the floating and analog
     * output settings rules, and the economizer floating sync input rule in the inputs package.
     */
    public OutputsCfgEconomizerOutputCfg(Map globalValues) {
        super(globalValues);
        setFieldName("outputsCfg.economizerOutputCfg");

        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgEconomizerOutputCfgOutputName");

        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsFloatingMotorTravelTime");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsStartupDelay");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAutoSyncInterval");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsStartupSyncPosition");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAutoSyncPosition");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAction");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsUnoccSync");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpCtrl");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpMode");

        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationEconomizerFloatingSyncInputCfg");
    }

}
