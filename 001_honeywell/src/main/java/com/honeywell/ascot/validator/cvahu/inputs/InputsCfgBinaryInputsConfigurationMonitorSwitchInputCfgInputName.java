/*
 * Keeps the monitor switch input name editable unless its source is Undefined or nviMonDig. In
 * either of those cases onLoad writes the default Switch monitor and disables the name.
 * onFieldChange snapshots the name under monitorSwitchTempName before rerunning onLoad, so it can
 * detect a flip of the enabled state and call updateRequestBean only then. validate applies the
 * shared character and length checks to the submitted name.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

////////////////////////////////////////////////////////////////////////////////
///// Input name Validations (after update new name)
//////////////////////////////////////////////////////////////////////////
public class InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfgInputName extends AscInputNameRules {
	public void onLoad() throws InvalidParamException
	{
	  // A source of nviMonDig is treated like Undefined: the name is reset and locked.
	  if((compare(getValue("inputsCfg.binaryInputsConfiguration.monitorSwitchInputCfg.inputSource"), "Undefined") != 0 )
	     &&(compare(getValue("inputsCfg.binaryInputsConfiguration.monitorSwitchInputCfg.inputSource"), "nviMonDig") != 0 )){
	  	enable();
	  }else{
	  	set("_this", "Switch monitor");
	  	disable();
	  }
	}
	
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(), "monitorSwitchTempName");
		onLoad();
		
		// The state went from enabled to disabled, and the default name written by onLoad needs
		// sending.
		if (((isEnabled(null, "monitorSwitchTempName"))&& !isEnabled("inputsCfg.binaryInputsConfiguration.monitorSwitchInputCfg.inputName", null))){
			updateRequestBean();
		}
		
		// The state went from disabled to enabled. Without this branch, a newly editable name
		// would not be sent.
		if ((!isEnabled(null, "monitorSwitchTempName") && isEnabled("inputsCfg.binaryInputsConfiguration.monitorSwitchInputCfg.inputName", null))){
			updateRequestBean();
		}
	}
	
	public void validate() throws Exception
	{
			// The permitted characters are letters, digits, underscore and space.
			checkString(getValue("_Context.inputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon", "Name.specialChar.error");
			// The length must lie between 1 and 18 characters, counting spaces.
			checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");		
	}
	
	public InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfgInputName(Map _Context){
		super(_Context);
		setFieldName("inputsCfg.binaryInputsConfiguration.monitorSwitchInputCfg.inputName");		
	}

}
