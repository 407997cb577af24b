/*
 * Handles a change of the space temperature 5 modulating input: callValueChanged only runs the
 * matching validator's valueChanged, with no shared-input unconfiguring, and getBeanRef supplies
 * the input-source path for the inherited flow.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp5InputCfg;

import java.util.Map;

public class OnChangeOfSpaceTemp5InAction extends OnChangeOfAnalogInput {

	/**
	 * @see com.honeywell.ascot.actions.cvahu.inputs.OnChangeOfAnalogInput#callValueChanged(Map)
	 */
	@Override
	protected void callValueChanged(Map parameters) {
		(new InputsCfgModulatingInputsConfigurationSpaceTemp5InputCfg(
				parameters)).valueChanged();
	}

	/**
	 * @see com.honeywell.ascot.actions.cvahu.inputs.OnChangeOfAnalogInput#getBeanRef()
	 */
	@Override
	protected String getBeanRef() {
		return "spaceTemp5InputCfg.inputSource";
	}

}
