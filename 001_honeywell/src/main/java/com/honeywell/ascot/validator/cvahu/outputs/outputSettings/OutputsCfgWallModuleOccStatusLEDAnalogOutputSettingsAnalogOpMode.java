/*
 * On every load, keeps the wall module occupancy status LED analog output mode field disabled and
 * fixed to the Voltage choice.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgWallModuleOccStatusLEDAnalogOutputSettingsAnalogOpMode extends AscFieldRules {

	@Override
	public void onLoad() throws  InvalidParamException{
		// No condition is checked, so the field cannot be enabled through this rule.
		disable();
		set("_this","com.honeywell.ascot.enums.BAnalogOutputModeEnum:Voltage");
	}

	public OutputsCfgWallModuleOccStatusLEDAnalogOutputSettingsAnalogOpMode(final Map paramMap) {
		super(paramMap);
		setFieldName("outputsCfg.wallModuleOccStatusLED.analogOutputSettings.analogOpMode");
	}
}
