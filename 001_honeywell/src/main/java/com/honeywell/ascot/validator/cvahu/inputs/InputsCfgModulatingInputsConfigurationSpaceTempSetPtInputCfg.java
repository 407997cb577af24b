/*
 * Chooses the enum class for the space temperature set-point source from the wall module type, and
 * disables the input when the type is "None". onFieldChange saves the source and its enum type,
 * reruns onLoad and unassigns pins. It then flags the inputs step and notifies the name, knob type
 * and set-point limit fields when the source or its enum class changed. Unlike the space temp
 * input, valueChanged here does not update the request bean first.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfg extends AscInputRules {


	public void onLoad() throws InvalidParamException {
		if (compare(getValue("configuration.wallModuleType"), "None") == 0) {
			disable();
			set("_this.inputSource","com.honeywell.ascot.enums.BCvahuSpaceTemperatureSetPointConvEnum:Undefined");
			
		} else {
			enable();
			if (compare(getValue("configuration.wallModuleType"), "Conv") == 0) {
				set("_this.inputSource",
						"com.honeywell.ascot.enums.BCvahuSpaceTemperatureSetPointConvEnum");
			} else {
				set("_this.inputSource",
						"com.honeywell.ascot.enums.BCvahuSpaceTemperatureSetPointZioEnum");
			}

		}
	}

	public void onFieldChange() throws Exception {
		// store state of space temp set point
		saveCurrentState("_this.inputSource", "spaceTempStPt");
		saveCurrentState("_EnumType._this.inputSource", "spaceTempStPtType");
		onLoad();

		unassignPins();
		// This covers moving away from wall module "None". The input was disabled before and is
		// enabled now, so the step is flagged even if the source value compares equal.
		if (!isEnabled(null, "spaceTempStPt") && isEnabled(
				"inputsCfg.modulatingInputsConfiguration.spaceTempSetPtInputCfg.inputSource", null)) {
			addToModifiedParamsList("_this");
			set("inputsCfg.isStepModified", "true");
		}
		if (compare(getValue("_this.inputSource"), restoreState("spaceTempStPt")) != 0)
			addToModifiedParamsList("_this");
		if (compare(getValue("_this.inputSource"), restoreState("spaceTempStPt")) != 0
				|| compare(getEnumClassType("_this.inputSource"), restoreState("spaceTempStPtEnumType")) != 0) {
			// The step flag is set here only while the source is enabled. A change that leaves it
			// disabled still propagates through valueChanged without marking the step.
			if(isEnabled("inputsCfg.modulatingInputsConfiguration.spaceTempSetPtInputCfg.inputSource", null))
				set("inputsCfg.isStepModified", "true");
			valueChanged();
		}

		
	}

	/**
	 * Re-runs onFieldChange on each rule registered in the constructor, including the name field
	 * and the wall module set-point limits.
	 */
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}

	public InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfg(
			Map valMap) {
		super(valMap);

		setFieldName("inputsCfg.modulatingInputsConfiguration.spaceTempSetPtInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfgInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSetPointKnobType");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgWmStptLoLimit");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgWmStptHiLimit");
	}
}
