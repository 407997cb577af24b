/*
 * Controls the display name of the economizer-enable input and checks what the user types. The
 * name is fixed to "Econ enable" and disabled only while the source is Undefined; unlike the other
 * input-name rules, there is no network-input case here. onFieldChange saves the enabled state
 * under "econEnableTempName" and reruns onLoad. It updates the request bean when the state flipped
 * either way.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

/**
 * Rules for inputname Econ enable.
 * 
 */

public class InputsCfgBinaryInputsConfigurationEconEnableInputCfgInputName extends AscInputNameRules {

	@Override
	public void onLoad() throws InvalidParamException {
		if (compare(getValue("inputsCfg.binaryInputsConfiguration.econEnableInputCfg.inputSource"),
						"Undefined") == 0) {
			set("_this", "Econ enable");
			disable();
		} else {
			enable();
		}
	}

	@Override
	public void onFieldChange() throws Exception {

		saveCurrentState(getFieldName(), "econEnableTempName");
		onLoad();
		// Enabled before but disabled now: the default name set by onLoad is sent.
		if ((isEnabled(null, "econEnableTempName"))
				&& (!isEnabled("inputsCfg.binaryInputsConfiguration.econEnableInputCfg.inputName",
						null))) {
			updateRequestBean();
		}
		if ((!isEnabled(null, "econEnableTempName"))
				&& (isEnabled("inputsCfg.binaryInputsConfiguration.econEnableInputCfg.inputName",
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

		// Only letters, digits, underscore and space pass; for example "Econ.En" fails on the dot.
		final String inputNameDefaultString = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ";

		checkString(getValue("_Context.inputName"), inputNameDefaultString,
				null, "ascCommon", "Name.specialChar.error");

		// The name must be 1 to 18 characters, so an empty name fails, as does one of 19
		// characters.
		checkLength("1", "18", getValue("_Context.inputName"), "ascCommon",
				"Inputs.InputName.LengthGreater");

	}

	public InputsCfgBinaryInputsConfigurationEconEnableInputCfgInputName(Map keyMap) {

		super(keyMap);
		setFieldName("inputsCfg.binaryInputsConfiguration.econEnableInputCfg.inputName");
	}
}
