/*
 * Rule for the coil-freeze binary input. onLoad points its inputSource at the
 * BCoilFreezeStatusEnum choices. Every value change calls onFieldChange on the two rules
 * registered in the constructor: the coil-freeze input-name rule and the economizer freeze-status
 * rule.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules for CoilFreezeCfg Input.
 * 
 */
public class InputsCfgBinaryInputsConfigurationCoilFreezeInputCfg extends AscInputRules {

	@Override
	public void onLoad() throws InvalidParamException {
		
		set("_this.inputSource",
				"com.honeywell.ascot.enums.BCoilFreezeStatusEnum");
	}

	@Override
	public void valueChanged() {

		callOnAffectedFields("onFieldChange");
	}

	public InputsCfgBinaryInputsConfigurationCoilFreezeInputCfg(Map keyMap) {
		super(keyMap);
		setFieldName("inputsCfg.binaryInputsConfiguration.coilFreezeInputCfg");
		// Affected rules are registered by fully qualified class name, which is the form
		// callOnAffectedFields receives.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationCoilFreezeInputCfgInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgFreezeStatusOperation");

	}
}
