/*
 * On every load, keeps the wall module occupancy status LED analog output control field disabled
 * and fixed to the AO_0_10vdcDir choice.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgWallModuleOccStatusLEDAnalogOutputSettingsAnalogOpCtrl extends AscFieldRules {

	@Override
	public void onLoad() throws  InvalidParamException{
		// No other field is consulted, so every reload yields the same disabled state and value.
		disable();
		set("_this","com.honeywell.ascot.enums.BAnalogOutputVoltageEnum:AO_0_10vdcDir");
	}
	public OutputsCfgWallModuleOccStatusLEDAnalogOutputSettingsAnalogOpCtrl(final Map paramMap) {
		super(paramMap);
		setFieldName("outputsCfg.wallModuleOccStatusLED.analogOutputSettings.analogOpCtrl");
	}
}
