/*
 * Rules for the analog output control field of free analog output 2, enabled only while the output
 * is assigned "FreeAnalog". Its enum type is chosen from the output's analog mode. The mode rule
 * lists this class as affected, so a mode change reaches onFieldChange here. That method re-runs
 * onLoad, updates the bean and records a modification if the value changed, but notifies no
 * further fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputSettingsRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput2AnalogOutputSettingsAnalogOpCtrl extends AscOutputSettingsRules {

	public OutputsCfgFreeAnalogOutput2AnalogOutputSettingsAnalogOpCtrl(Map aRequestBean) {
		super(aRequestBean);
		String thisFieldName = "outputsCfg.freeAnalogOutput2.analogOutputSettings.analogOpCtrl";
		setFieldName(thisFieldName);

	}

	@Override
	public void onLoad() throws InvalidParamException {
		if(compare(getValue("outputsCfg.freeAnalogOutput2.outputAssignment"), "FreeAnalog") == 0) {
			enable();
		} else {
			disable();
		}
		// "Voltage" selects the voltage enum type; any other mode value selects the current enum
		// type.
		if(compare(getValue("outputsCfg.freeAnalogOutput2.analogOutputSettings.analogOpMode"), "Voltage") == 0) {
			set("_this","com.honeywell.ascot.enums.BAnalogOutputVoltageEnum");
		} else {
			set("_this","com.honeywell.ascot.enums.BAnalogOutputCurrentEnum");
		}

	}


	@Override
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(),"analogCtrl");
		onLoad();
		updateRequestBean();
		if(compare(getValue("_this"),restoreState("analogCtrl"))!=0) {
			addToModifiedParamsList("_this");
			set("outputsCfg.isStepModified","true");
		}
	}


}
