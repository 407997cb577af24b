/*
 * Keeps the window open sensor input name editable for any source except Undefined, which resets
 * the name to Open window and disables it. onFieldChange snapshots the name under
 * windowSwitchTempName, reruns onLoad and calls updateRequestBean only when the enabled state
 * flipped. validate checks the submitted name's characters and its length of 1 to 18.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

public class InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfgInputName extends AscInputNameRules {
	public void onLoad() throws InvalidParamException
	{
	  // Only Undefined disables the name; every other source, including any network source, leaves
	  // it editable.
	  if( compare(getValue("inputsCfg.binaryInputsConfiguration.windowOpenSensorInputCfg.inputSource"), "Undefined") == 0 ){
	  	set("_this", "Open window");
	    disable();
	  }else{
	  	enable();
	  }
	}
	
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(), "windowSwitchTempName");
		onLoad();
		
		// The name was enabled before onLoad and is disabled now.
		if (((isEnabled(null, "windowSwitchTempName"))&& !isEnabled("inputsCfg.binaryInputsConfiguration.windowOpenSensorInputCfg.inputName", null))){
			updateRequestBean();
		}
		
		// The name was disabled and is now editable.
		if ((!isEnabled(null, "windowSwitchTempName") && isEnabled("inputsCfg.binaryInputsConfiguration.windowOpenSensorInputCfg.inputName", null))){
			updateRequestBean();
		}
	}
	
	public void validate() throws Exception
	{
			checkString(getValue("_Context.inputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon", "Name.specialChar.error");
			checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");		
	}
	
	public InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfgInputName(Map _Context){
		super(_Context);
		setFieldName("inputsCfg.binaryInputsConfiguration.windowOpenSensorInputCfg.inputName");		
	}

}
