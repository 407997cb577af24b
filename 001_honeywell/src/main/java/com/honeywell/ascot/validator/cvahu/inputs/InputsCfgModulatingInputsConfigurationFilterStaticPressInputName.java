package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

/**
 * Rules class to control operations on InputName
 */

public class InputsCfgModulatingInputsConfigurationFilterStaticPressInputName extends AscInputNameRules {
	
	/**
	 * Describes the state of the system on load of the rule file
	 *
	 * @exception InvalidParamException
	 */
	
	public void onLoad() throws InvalidParamException {
		
		// Only Undefined disables the name here; every other source, including network ones, keeps
		// it editable.
		if(compare(getValue("inputsCfg.modulatingInputsConfiguration.filterStaticPress.inputSource"), "Undefined") == 0) {
			set("_this", "Pressure diff");
			disable();
		} else {
			enable();
		}
	}
	
	/**
	 * Method to generate the Input name
	 *
	 * @exception Exception
	 */
	public void onFieldChange() throws Exception {
		// The key value differs from the variable name. Only its uniqueness among saved states
		// matters.
		String __filteStaticPressName = "filterStaticPress";
		
		// Saving current state to memory.
		saveCurrentState(getFieldName(), __filteStaticPressName);
		// Call the onLoad() for each value change
		onLoad();
		
		// Updating the request bean
		if(isEnabled(null, __filteStaticPressName) && !isEnabled("inputsCfg.modulatingInputsConfiguration.filterStaticPress.inputName", null)) {
			// The bean is updated only when the enabled state changes.
			updateRequestBean();
		}
		if(!isEnabled(null, __filteStaticPressName) && isEnabled("inputsCfg.modulatingInputsConfiguration.filterStaticPress.inputName", null)) {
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
	 * The field name must match the path in the isEnabled checks.
	 */
	public InputsCfgModulatingInputsConfigurationFilterStaticPressInputName(Map _context) {
		super(_context);
		setFieldName("inputsCfg.modulatingInputsConfiguration.filterStaticPress.inputName");
	}
}
