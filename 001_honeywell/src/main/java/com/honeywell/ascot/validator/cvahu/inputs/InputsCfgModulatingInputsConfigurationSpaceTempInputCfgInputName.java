/*
 * Controls the name of the space temperature input. For some source values the name is forced to
 * "Space temp" and locked; for the rest it stays editable. onFieldChange saves the enabled state,
 * reruns onLoad, and updates the request bean only when that state flipped. validate checks the
 * characters and length of the entered name.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationSpaceTempInputCfgInputName extends AscInputNameRules {
	public void onLoad() throws InvalidParamException {
		// Seven sources lock the name: Undefined, ZioTemp, nviSpaceTemp and the Max, Min, Avg and
		// Smart aggregates. Other sources only re-enable the field and leave its text as it was.
		if (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "Undefined") == 0 ||
			compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "ZioTemp") == 0 ||
			compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "nviSpaceTemp") == 0||
			compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "MaxSpcTemp") == 0||
			compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "MinSpcTemp") == 0||
			compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "AvgSpcTemp") == 0||
			compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "SmartSpcTemp") == 0) { 
			set("_this", "Space temp");
			disable();
		} else {
			enable();
		}
	}

	public void onFieldChange() throws Exception {

		saveCurrentState(getFieldName(), "spaceTempName");
		onLoad();
		
		// Together the two checks detect a flip of the enabled flag in either direction. When the
		// flag is unchanged, the request bean is left alone.
		if (isEnabled(null, "spaceTempName") && !isEnabled(
				"inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputName", null))
			updateRequestBean();
		if (!isEnabled(null, "spaceTempName") && isEnabled(
				"inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputName", null))
			updateRequestBean();
	}
	
	public void validate() throws Exception {
		// Input name validations
		checkString(getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon", "Name.specialChar.error");
		// The name length is bounded by 1 and 18.
		checkLength("1", "18", getValue("_Context.inputName"),"ascCommon", "Inputs.InputName.LengthGreater");
	}

	public InputsCfgModulatingInputsConfigurationSpaceTempInputCfgInputName(
			Map valMap) {
		super(valMap);
		setFieldName("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputName");
	}
	
}
