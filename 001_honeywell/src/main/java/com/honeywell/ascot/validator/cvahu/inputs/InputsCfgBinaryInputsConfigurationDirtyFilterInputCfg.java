/*
 * Rule for the dirty-filter binary input. onLoad points its inputSource at the
 * BDirtyFilterInputEnum choices. Every value change calls onFieldChange on the dirty-filter
 * input-name rule, which is the only affected field registered here.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules for DirtyFilterCfg Input.
 * 
 */
public class InputsCfgBinaryInputsConfigurationDirtyFilterInputCfg extends AscInputRules {

	@Override
	public void onLoad() throws InvalidParamException {
		
		set("_this.inputSource",
				"com.honeywell.ascot.enums.BDirtyFilterInputEnum");
	}

	@Override
	public void valueChanged() {

		callOnAffectedFields("onFieldChange");
	}

	public InputsCfgBinaryInputsConfigurationDirtyFilterInputCfg(Map keyMap) {
		super(keyMap);
		setFieldName("inputsCfg.binaryInputsConfiguration.dirtyFilterInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationDirtyFilterInputCfgInputName");

	}
}
