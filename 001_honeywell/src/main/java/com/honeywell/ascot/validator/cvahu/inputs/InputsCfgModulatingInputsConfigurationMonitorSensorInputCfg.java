/*
 * Sets up the monitor sensor input. onLoad assigns inputSource its enum type name, and a value
 * change re-runs onFieldChange on the input name rule only.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationMonitorSensorInputCfg extends AscInputRules {
	
	public void onLoad() throws InvalidParamException {
		set("_this.inputSource", "com.honeywell.ascot.enums.BMonitorSensorEnum");
	}
	
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}
	
	public InputsCfgModulatingInputsConfigurationMonitorSensorInputCfg(Map _context) {
		super(_context);
		
		setFieldName("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg");
		
		// This is the only dependent registered, so no equipment control or economizer rule reacts
		// to this input.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationMonitorSensorInputCfgInputName");
	}
}
