package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

/**
 * Rules class to control operations on InputName
 */

public class InputsCfgModulatingInputsConfigurationDatInputCfgInputName extends AscInputNameRules {
	
	/**
	 * Describes the state of the system on load of the rule file
	 *
	 * @exception InvalidParamException
	 */
	public void onLoad() throws InvalidParamException {
		
		// Sources that do not need a user-entered name fall to the else branch: Undefined, the
		// five C7400sTemp_0 to _4 values, and nviDschrgAirTemp. Any new sensor source of that kind
		// has to be added here, or the name stays editable.
		if (compare(getValue("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"), "Undefined") != 0
				&& compare(getValue("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"), "C7400sTemp_0") != 0
				&& compare(getValue("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"), "C7400sTemp_1") != 0
				&& compare(getValue("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"), "C7400sTemp_2") != 0
				&& compare(getValue("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"), "C7400sTemp_3") != 0
				&& compare(getValue("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"), "C7400sTemp_4") != 0
				&& compare(getValue("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"), "nviDschrgAirTemp") != 0) {
			enable();
		} else {
			set("_this", "Discharge temp");
			disable();
		}
	}
	
	/**
	 * Method to generate the inputName for Pin
	 *
	 * @exception Exception
	 */
	public void onFieldChange() throws Exception {
		// The snapshot key is local to this rule and must differ from the keys other rules use.
		String datTemp = "datName";
		
		// Saving current state to memory.
		saveCurrentState(getFieldName(), datTemp);
		// Call the onLoad() for each value change
		onLoad();
		// Updating the request bean
		if(isEnabled(null, datTemp)&& !isEnabled("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputName", null)) {
			// The bean is refreshed only on an enable or disable transition in either direction.
			updateRequestBean();
		}
		if(!isEnabled(null, datTemp)&& isEnabled("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputName", null)) {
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
	public InputsCfgModulatingInputsConfigurationDatInputCfgInputName(Map _context) {
		super(_context);
		setFieldName("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputName");
	}
}
