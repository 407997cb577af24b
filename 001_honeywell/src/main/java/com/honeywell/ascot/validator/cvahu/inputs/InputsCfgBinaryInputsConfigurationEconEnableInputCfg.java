/*
 * Enables the economizer-enable input only when configuration.economizerType is "LocalInput".
 * onFieldChange saves the inputSource and enabled state under "iaqOvr", reruns onLoad and
 * unassigns pins. It then marks the field modified if it became enabled or its source changed.
 * inputsCfg.isStepModified is set only while the input is enabled, and a source change notifies
 * the econ-enable input-name rule.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules for EconEnableInputCfg.
 * 
 */
public class InputsCfgBinaryInputsConfigurationEconEnableInputCfg extends AscInputRules {

	@Override
	public void onLoad() throws InvalidParamException {
		
		if(compare(getValue("configuration.economizerType"), 
				"LocalInput") == 0)
		{
			enable();
		}
		else
		{
			disable();
			set("_this.inputSource","com.honeywell.ascot.enums.BCvahuDigitalInputEnum:Undefined");
		}
		set("_this.inputSource","com.honeywell.ascot.enums.BCvahuDigitalInputEnum");
	}
	
	@Override
	public void onFieldChange() throws Exception {
		
		// This must run before onLoad, since onLoad overwrites the source and the enabled state
		// that the checks below compare against.
		saveCurrentState("_this.inputSource", "iaqOvr");
		onLoad();
		unassignPins();
		
		if ((!isEnabled(null, "iaqOvr"))
				&& isEnabled("inputsCfg.binaryInputsConfiguration.econEnableInputCfg.inputSource", null)) {
			addToModifiedParamsList("_this");
			set("inputsCfg.isStepModified", "true");
		}

		if (compare(getValue("_this.inputSource"),restoreState("iaqOvr")) != 0)
		{
			addToModifiedParamsList("_this");
			// A source change while the input is disabled still lists the field as modified but
			// leaves the step flag unset.
			if (isEnabled("inputsCfg.binaryInputsConfiguration.econEnableInputCfg.inputSource", null))
				set("inputsCfg.isStepModified", "true");
			valueChanged();
		}
	}

	@Override
	public void valueChanged() {

		callOnAffectedFields("onFieldChange");
	}

	public InputsCfgBinaryInputsConfigurationEconEnableInputCfg(Map keyMap) {
		super(keyMap);
		setFieldName("inputsCfg.binaryInputsConfiguration.econEnableInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationEconEnableInputCfgInputName");
	}
}
