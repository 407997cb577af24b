/*
 * Chooses the enum class for the heating analog output control field from the analog op mode: the
 * voltage enum for Voltage and the current enum for any other mode. The field is enabled only for
 * the AnalogHeat assignment. A value change marks the outputs step modified and is not passed on
 * further.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputSettingsRules;

import java.util.Map;

public class OutputsCfgHeatingOutputCfgAnalogOutputSettingsAnalogOpCtrl extends AscOutputSettingsRules {
	
	@Override
	public void onLoad() throws InvalidParamException {
		// initial values
		if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"AnalogHeat")==0) {
			enable();
		} else {
			disable();
		}
		// This test runs apart from the enabled test, so the enum follows the mode even while the
		// field is disabled.
		if (compare(getValue("outputsCfg.heatingOutputCfg.analogOutputSettings.analogOpMode"),"Voltage")==0) {
			set("_this", "com.honeywell.ascot.enums.BAnalogOutputVoltageEnum");
		} else {
			set("_this", "com.honeywell.ascot.enums.BAnalogOutputCurrentEnum");
		}
	}

	@Override
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(), "analogCtrl");
		onLoad();
		updateRequestBean();
		if (compare(getValue("_this"), restoreState("analogCtrl"))!=0) {
			addToModifiedParamsList("_this");
			set("outputsCfg.isStepModified", "true");
		}
	}

	public OutputsCfgHeatingOutputCfgAnalogOutputSettingsAnalogOpCtrl(Map params) {
		super(params);
		setFieldName("outputsCfg.heatingOutputCfg.analogOutputSettings.analogOpCtrl");
	}

}
