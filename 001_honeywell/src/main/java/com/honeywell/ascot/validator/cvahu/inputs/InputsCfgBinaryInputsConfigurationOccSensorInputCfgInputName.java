/*
 * Keeps the occupancy sensor input name editable for any source except Undefined. For Undefined it
 * writes the default Occupancy sensor and disables the name. onFieldChange snapshots the name
 * under occSensorTempName, reruns onLoad and calls updateRequestBean only when the enabled state
 * changed in either direction. validate checks the submitted name for allowed characters and a
 * length of 1 to 18.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

////////////////////////////////////////////////////////////////////////////////
///// Input name Validations (after update new name)
//////////////////////////////////////////////////////////////////////////
public class InputsCfgBinaryInputsConfigurationOccSensorInputCfgInputName extends AscInputNameRules {
	public void onLoad() throws InvalidParamException
	{
	  // Only Undefined disables the name here; no network source value is excluded, unlike the
	  // shutdown or smoke alarm names.
	  if( compare(getValue("inputsCfg.binaryInputsConfiguration.occSensorInputCfg.inputSource"), "Undefined") == 0 ){
	  	set("_this", "Occupancy sensor");
	    disable();
	  }else{
	  	enable();
	  }
	}
	
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(), "occSensorTempName");
		onLoad();
		
		// The name was enabled before onLoad and is disabled now, so the default name is sent.
		if (((isEnabled(null, "occSensorTempName"))&& !isEnabled("inputsCfg.binaryInputsConfiguration.occSensorInputCfg.inputName", null))){
			updateRequestBean();
		}
		
		// The name was disabled and is now editable.
		if ((!isEnabled(null, "occSensorTempName") && isEnabled("inputsCfg.binaryInputsConfiguration.occSensorInputCfg.inputName", null))){
			updateRequestBean();
		}
	}
	
	public void validate() throws Exception
	{
			// The allowed characters are letters, digits, underscore and space.
			checkString(getValue("_Context.inputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon", "Name.specialChar.error");
			checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");		
	}
	
	
	public InputsCfgBinaryInputsConfigurationOccSensorInputCfgInputName(Map _Context){
		super(_Context);
		setFieldName("inputsCfg.binaryInputsConfiguration.occSensorInputCfg.inputName");		
	}

}
