/*
 * Controls the display name of the fan-status input and checks what the user types. When the
 * source is Undefined or nviFanStatus, onLoad fixes the name to "Proof of airflow" and disables
 * it; other sources make it editable. onFieldChange runs after the source rule changes. It saves
 * the enabled state under "fanStatusTempName" and reruns onLoad. It updates the request bean only
 * if that state flipped.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

/**
 * Rules for inputname Proof of airflow.
 * 
 */

public class InputsCfgBinaryInputsConfigurationFanStatusInputCfgInputName extends AscInputNameRules {

	@Override
	public void onLoad() throws InvalidParamException {
		if ((compare(getValue("inputsCfg.binaryInputsConfiguration.fanStatusInputCfg.inputSource"),"Undefined") == 0)
				|| (compare(getValue("inputsCfg.binaryInputsConfiguration.fanStatusInputCfg.inputSource"),
						"nviFanStatus") == 0)) {
			set("_this", "Proof of airflow");
			disable();
		} else {
			enable();
		}
	}

	@Override
	public void onFieldChange() throws Exception {

		saveCurrentState(getFieldName(), "fanStatusTempName");
		onLoad();
		// Enabled before but disabled now: the default name just set by onLoad is sent.
		if ((isEnabled(null, "fanStatusTempName"))
				&& (!isEnabled("inputsCfg.binaryInputsConfiguration.fanStatusInputCfg.inputName",
						null))) {
			updateRequestBean();
		}
		// Disabled before but enabled now: the newly editable state is sent.
		if ((!isEnabled(null, "fanStatusTempName"))
				&& (isEnabled("inputsCfg.binaryInputsConfiguration.fanStatusInputCfg.inputName",
						null))) {
			updateRequestBean();
		}
	}
	
	/*
	 * Validate if input name is alpha numeric and has atleast one character. 
	 *  
	 */ 
	@Override
	public void validate() throws Exception {

		// Only letters, digits, underscore and space pass; for example "Fan/Status" fails on the
		// slash.
		final String inputNameDefaultString = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ";

		checkString(getValue("_Context.inputName"), inputNameDefaultString,
				null, "ascCommon", "Name.specialChar.error");

		// The name must be 1 to 18 characters, so an empty name fails, as does one of 19
		// characters.
		checkLength("1", "18", getValue("_Context.inputName"), "ascCommon",
				"Inputs.InputName.LengthGreater");

	}

	public InputsCfgBinaryInputsConfigurationFanStatusInputCfgInputName(Map keyMap) {

		super(keyMap);
		setFieldName("inputsCfg.binaryInputsConfiguration.fanStatusInputCfg.inputName");
	}
}
