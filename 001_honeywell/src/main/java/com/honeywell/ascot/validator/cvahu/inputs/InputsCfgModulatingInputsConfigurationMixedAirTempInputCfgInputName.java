package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

/**
 * Rules class to control operations on inputName
 */
public class InputsCfgModulatingInputsConfigurationMixedAirTempInputCfgInputName extends AscInputNameRules {
	
	/**
	 * Describes the state of the system on load of the rule file
	 *
	 * @exception InvalidParamException
	 */
	public void onLoad() throws InvalidParamException {
		
		// Undefined, C7400sTemp_0 to _4 and nviMixedAirTemp get the fixed name "Mixed air temp"
		// and are locked; any other source enables the name.
		if (compare(getValue("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputSource"), "Undefined") != 0
				&& compare(getValue("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputSource"), "C7400sTemp_0") != 0
				&& compare(getValue("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputSource"), "C7400sTemp_1") != 0
				&& compare(getValue("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputSource"), "C7400sTemp_2") != 0
				&& compare(getValue("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputSource"), "C7400sTemp_3") != 0
				&& compare(getValue("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputSource"), "C7400sTemp_4") != 0
				&& compare(getValue("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputSource"), "nviMixedAirTemp") != 0) {
			enable();
		} else {
			set("_this", "Mixed air temp");
			disable();
		}
		
	}
	
	
	/**
	 * Method to generate the inputName and update the same in the object
	 *
	 * @exception Exception
	 */
	public void onFieldChange() throws Exception {
		// The snapshot key must not collide with other rules' keys, such as "datName".
		String datMATTemp = "matName";
		
		// Saving current state to memory.
		saveCurrentState(getFieldName(), datMATTemp);
		// Call the onLoad() for each value change
		onLoad();
		
		// Updating the request bean
		if(isEnabled(null, datMATTemp) && !isEnabled("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputName", null)) {
			// A bean update happens only on an enable or disable transition.
			updateRequestBean();
		}
		if(!isEnabled(null, datMATTemp) && isEnabled("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputName", null)) {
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
	public InputsCfgModulatingInputsConfigurationMixedAirTempInputCfgInputName(Map _context) {
		super(_context);
		setFieldName("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputName");
	}
}
