package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules class to control operations on wshpEnableInputCfg object
 */
public class InputsCfgBinaryInputsConfigurationWshpEnableInputCfg extends AscInputRules {
	
	/**
	 * When the equipment type is conventional, the source is pinned to Undefined and disabled. In
	 * every case the enum list is set again afterward, so the choices stay loaded while the value
	 * is locked.
	 */
	public void onLoad() throws InvalidParamException {
		
		if(compare(getValue("configuration.equipmentType"), "conventional") == 0) {
			
			disable();
			
			set("_this.inputSource", "com.honeywell.ascot.enums.BWSHPEnableEnum:Undefined");
		} else {
			enable();
		}
		
		set("_this.inputSource", "com.honeywell.ascot.enums.BWSHPEnableEnum");
	}
	
	/**
	 * Method to update the wshpEnableInputCfg
	 *
	 * @exception Exception
	 */
	public void onFieldChange() throws Exception {
		
		// This key holds the inputSource value from before onLoad runs, so the later compare can
		// detect a real change.
		String __input = "wshpEnable";
		
		// Saving current state to memory.
		saveCurrentState("_this.inputSource", __input);
		// Call the onLoad() for each value change
		onLoad();
		
		// Disassociate the channel
		unassignPins();
		
		// Going from disabled to enabled marks the step modified even if the value is unchanged,
		// so the newly shown field is saved.
		if(!isEnabled(null,__input) && isEnabled("inputsCfg.binaryInputsConfiguration.wshpEnableInputCfg.inputSource", null)) {
			addToModifiedParamsList("_this");
			set("inputsCfg.isStepModified", "true");
		}
		
		// A changed source is always recorded as modified, but the step flag is set only while the
		// field is enabled. valueChanged runs after unassignPins, so dependent rules see the
		// channel already released.
		if(compare(getValue("_this.inputSource"), restoreState(__input)) != 0) {
			
			addToModifiedParamsList("_this");
			if(isEnabled("inputsCfg.binaryInputsConfiguration.wshpEnableInputCfg.inputSource", null)) {
				set("inputsCfg.isStepModified", "true");
			}
			valueChanged();
		}
	}
	
	/**
	 * Notifies the affected fields of the change
	 *
	 */
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}
	
	
	
	/**
	 * The only affected field is the name rule, and it reads this inputSource in its onLoad.
	 */
	public InputsCfgBinaryInputsConfigurationWshpEnableInputCfg(Map _context) {
		super(_context);
		setFieldName("inputsCfg.binaryInputsConfiguration.wshpEnableInputCfg");
		
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWshpEnableInputCfgInputName");
		
	}
}
