/*
 * Rule for the fan-status binary input. onLoad points its inputSource at the
 * BCvahuProofOfAirflowEnum choices. Each value change calls onFieldChange on the fan-status
 * input-name rule.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules for FanStatusCfg Input.
 * 
 */
public class InputsCfgBinaryInputsConfigurationFanStatusInputCfg extends AscInputRules {

	@Override
	public void onLoad() throws InvalidParamException {
		
		set("_this.inputSource",
				"com.honeywell.ascot.enums.BCvahuProofOfAirflowEnum");
	}

	@Override
	public void valueChanged() {

		callOnAffectedFields("onFieldChange");
	}

	public InputsCfgBinaryInputsConfigurationFanStatusInputCfg(Map keyMap) {
		super(keyMap);
		setFieldName("inputsCfg.binaryInputsConfiguration.fanStatusInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationFanStatusInputCfgInputName");

	}
}
