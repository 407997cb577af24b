/*
 * Locks the set-point input name to "Set point" when the set-point source is Undefined or
 * ZioCntrSP, and unlocks it otherwise. onFieldChange saves the enabled state, reruns onLoad, and
 * updates the request bean only if that state flipped. validate applies the same character and
 * length rules as the space temperature name.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfgInputName extends AscInputNameRules {
	
	public void onLoad() throws InvalidParamException {
		// Only these two source values lock the name. Any other value re-enables it without
		// changing its text.
		if (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempSetPtInputCfg.inputSource"), "Undefined") == 0 || 
			compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempSetPtInputCfg.inputSource"), "ZioCntrSP") == 0 ){ 
			set("_this", "Set point");
			disable();
		} else {
		enable();
		}
	}

	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(), "spaceTempStPtName");
		onLoad();
		// The request bean is updated only on an enabled-to-disabled or disabled-to-enabled
		// transition.
		if (isEnabled(null, "spaceTempStPtName") && !isEnabled(
				"inputsCfg.modulatingInputsConfiguration.spaceTempSetPtInputCfg.inputName", null))
			updateRequestBean();
		if (!isEnabled(null, "spaceTempStPtName") && isEnabled(
				"inputsCfg.modulatingInputsConfiguration.spaceTempSetPtInputCfg.inputName", null))
			updateRequestBean();
	}
	public void validate() throws Exception {
		// Input name validations
		checkString(getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon", "Name.specialChar.error");
		// A name whose length falls outside the bounds of 1 and 18 raises
		// Inputs.InputName.LengthGreater.
		checkLength("1", "18", getValue("_Context.inputName"),"ascCommon", "Inputs.InputName.LengthGreater");
	}

	public InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfgInputName(
			Map valMap) {
		super(valMap);
		setFieldName("inputsCfg.modulatingInputsConfiguration.spaceTempSetPtInputCfg.inputName");
	}
	
}
