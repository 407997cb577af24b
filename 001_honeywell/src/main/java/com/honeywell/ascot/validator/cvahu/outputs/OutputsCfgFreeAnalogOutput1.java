/*
 * Rules for outputsCfg.freeAnalogOutput1 that keep its dependent rules in step. Any field change
 * is forwarded as onFieldChange to the output name rule and to the floating output settings rules.
 * Those cover motor travel time, startup delay, auto sync interval and position, startup sync
 * position, action, and unoccupied sync. The change also goes to the analog output control and
 * mode rules and to the binary input rule for this output's floating sync input.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput1 extends AscOutputRules {

    /**
     * Forwards unconditionally, unlike the economizer rule, which forwards only after finding a
     * changed assignment or enum range.
     */
    public void onFieldChange() throws InvalidParamException {
        callOnAffectedFields ("onFieldChange");
    }

    public OutputsCfgFreeAnalogOutput1(Map globalValues) {
        super(globalValues);
		setFieldName("outputsCfg.freeAnalogOutput1");

        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeAnalogOutput1OutputName");

        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsFloatingMotorTravelTime");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsStartupDelay");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAutoSyncInterval");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsStartupSyncPosition");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAutoSyncPosition");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAction");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsUnoccSync");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1AnalogOutputSettingsAnalogOpCtrl");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1AnalogOutputSettingsAnalogOpMode");

        // This dependent sits in the inputs package, so a change to this output also re-runs the
        // input configuration for its floating sync input.
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationFreeAnalog1FloatingSyncInputCfg");
    }

}
