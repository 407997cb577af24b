/*
 * Enables the heating analog op mode field only for the AnalogHeat assignment. On every change it
 * passes onFieldChange on to AnalogOpCtrl, which picks its voltage or current enum from this mode.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputSettingsRules;

import java.util.Map;

public class OutputsCfgHeatingOutputCfgAnalogOutputSettingsAnalogOpMode extends AscOutputSettingsRules {
	
	@Override
	public void onLoad() throws InvalidParamException {
		// initial values
		if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"AnalogHeat")==0) {
			enable();
		} else {
			disable();
		}
	}
	
	@Override
	public void onFieldChange() throws Exception {
        saveCurrentState(getFieldName(), "analogMode");
        onLoad();
        // Enabled-to-disabled updates the bean and marks the step modified; disabled-to-enabled
        // updates the bean only.
        if (isEnabled(null, "analogMode")&&!isEnabled("outputsCfg.heatingOutputCfg.analogOutputSettings.analogOpMode",null)) {
        	updateRequestBean();
        	set("outputsCfg.isStepModified", "true");
		}
        if (!isEnabled(null, "analogMode")&&isEnabled("outputsCfg.heatingOutputCfg.analogOutputSettings.analogOpMode",null)) {
    		updateRequestBean();
    	}
        // This runs whatever the outcome above, so the control field re-reads the mode even when
        // the enabled state did not change.
        valueChanged();
	}
	
	@Override
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}
	
	public OutputsCfgHeatingOutputCfgAnalogOutputSettingsAnalogOpMode(Map params) {
		super(params);
		setFieldName("outputsCfg.heatingOutputCfg.analogOutputSettings.analogOpMode");
		// Registers AnalogOpCtrl by class name as the field that valueChanged reaches.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgAnalogOutputSettingsAnalogOpCtrl");
	}

}
