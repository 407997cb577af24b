/*
 * Ties the economizer floating sync input to the economizer output assignment. onLoad enables the
 * input with the BSyncInputEnum choices only when that assignment is "EconoFloating"; otherwise it
 * disables the input and sets its source to Undefined. onFieldChange saves the source under
 * "syncInput", reruns onLoad and unassigns pins. It sets outputsCfg.isStepModified when the input
 * became enabled or its source changed, and a source change also reaches the sync-input-direction
 * rule.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules for EconomizerFloatingSyncInputCfg.
 * 
 */
public class InputsCfgBinaryInputsConfigurationEconomizerFloatingSyncInputCfg extends AscInputRules {

	@Override
	public void onLoad() throws InvalidParamException {

		if (compare(getValue("outputsCfg.economizerOutputCfg.outputAssignment"),
				"EconoFloating") == 0) {
			enable();
			set("_this.inputSource","com.honeywell.ascot.enums.BSyncInputEnum");
		} else {
			disable();
			set("_this.inputSource","com.honeywell.ascot.enums.BSyncInputEnum:Undefined");
		}
	}
	
	@Override
	public void onFieldChange() throws Exception {
		
		saveCurrentState("_this.inputSource", "syncInput");
		onLoad();
		unassignPins();
		
		if ((!isEnabled(null, "syncInput"))
				&& isEnabled("inputsCfg.binaryInputsConfiguration.economizerFloatingSyncInputCfg.inputSource", null)) {
			addToModifiedParamsList("_this");
			set("outputsCfg.isStepModified", "true");
		}
		
		// A source that differs from the value saved before onLoad, for example after the output
		// left EconoFloating, triggers the direction rule.
		if (compare(getValue("_this.inputSource"),restoreState("syncInput")) != 0)
		{
			addToModifiedParamsList("_this");
			set("outputsCfg.isStepModified", "true");
			valueChanged();
		}
	}

	@Override
	public void valueChanged() {

		callOnAffectedFields("onFieldChange");
	}

	public InputsCfgBinaryInputsConfigurationEconomizerFloatingSyncInputCfg(Map keyMap) {
		super(keyMap);
		setFieldName("inputsCfg.binaryInputsConfiguration.economizerFloatingSyncInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsSyncInputDirection");

	}
}
