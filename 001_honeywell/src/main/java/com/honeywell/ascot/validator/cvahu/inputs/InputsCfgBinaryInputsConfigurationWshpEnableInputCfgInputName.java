package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

/**
 * Rules class to control operations on wshpEnableInputName object
 */
public class InputsCfgBinaryInputsConfigurationWshpEnableInputCfgInputName extends AscInputNameRules {
	
	/**
	 * Both Undefined and nviWSHPenable count as having no user-named pin. For either one the name
	 * resets to the fixed default and is disabled.
	 */
	public void onLoad() throws InvalidParamException {
		
		if (compare(getValue("inputsCfg.binaryInputsConfiguration.wshpEnableInputCfg.inputSource"), "Undefined") != 0 && compare(getValue("inputsCfg.binaryInputsConfiguration.wshpEnableInputCfg.inputSource"), "nviWSHPenable") != 0) {
			
			enable();
		} else {
			
			set("_this", "WSHP enable");
			disable();
		}
	}
	
	/**
	 * Method to create the name of the WSHP input
	 *
	 * @exception Exception
	 */
	public void onFieldChange() throws Exception {
		// This saves the current enabled state under its own key, so onLoad's result can be
		// compared with the state before the change.
		String __wshpEnableTempName = "wshpEnableTempName";
		
		// Saving current state to memory.
		saveCurrentState(getFieldName(), __wshpEnableTempName);
		// Call the onLoad() for each value change
		onLoad();
		
		// Updating the request bean
		if(isEnabled(null, __wshpEnableTempName) && !isEnabled("inputsCfg.binaryInputsConfiguration.wshpEnableInputCfg.inputName", null)) {
			// An update is sent only when enable or disable flips; an unchanged state sends
			// nothing.
			updateRequestBean();
		}
		if(!isEnabled(null, __wshpEnableTempName) && isEnabled("inputsCfg.binaryInputsConfiguration.wshpEnableInputCfg.inputName", null)) {
			updateRequestBean();
		}
	}
	
	
	/**
	 * Method to validate the InputNameRule
	 *
	 */
	public void validate() throws Exception {
		
		// Check for special characters
		checkString(getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon", "Name.specialChar.error");
		// Check for name length
		checkLength("1", "18", getValue("_Context.inputName"), "ascCommon",
				"Inputs.InputName.LengthGreater");
	}
	
	/**
	 * The field name must equal the path checked in onFieldChange.
	 */
	public InputsCfgBinaryInputsConfigurationWshpEnableInputCfgInputName(Map _context) {
		super(_context);
		setFieldName("inputsCfg.binaryInputsConfiguration.wshpEnableInputCfg.inputName");
	}
}
