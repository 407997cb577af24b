/*
 * Rules for outputsCfg.fanOutputCfg. These register the fan output's dependents and, on each value
 * change, call onFieldChange on every one of them. The dependents are the fan output name rule and
 * the fan settings rules for mode, on-heating mode, alarm type, heating and cooling mode
 * durations, and failure detection time. No load or validation rules are defined here.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

public class OutputsCfgFanOutputCfg extends AscOutputRules {
    /**
     * Forwards on every value change without comparing against a previous value.
     */
    public void valueChanged() {
        callOnAffectedFields ("onFieldChange");        
    }

    public OutputsCfgFanOutputCfg(Map globalValues) {
        super(globalValues);
		setFieldName("outputsCfg.fanOutputCfg");

        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFanOutputCfgOutputName");

        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanMode");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanOnHeatingMode");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanAlarmType");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanOnHeatingModeDuration");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanOnCoolingModeDuration");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanFailDetectionTime");
    }

}
