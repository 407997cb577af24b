/*
 * Keeps the shutdown input name editable unless its source is Undefined or nviShutDown. In those
 * cases onLoad writes the default Shutdown and disables the name. onFieldChange takes a snapshot
 * under shutDownTempName before rerunning onLoad, then calls updateRequestBean only when the
 * enabled state flipped. validate checks the submitted name against letters, digits, underscore
 * and space, and against a length of 1 to 18.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

////////////////////////////////////////////////////////////////////////////////
///// Input name Validations (after update new name)
//////////////////////////////////////////////////////////////////////////
public class InputsCfgBinaryInputsConfigurationShutdownInputCfgInputName extends AscInputNameRules {
	public void onLoad() throws InvalidParamException
	{
	  // Both comparisons must be non-zero to enable the name. For example, a source of nviShutDown
	  // gives 0 on the second comparison and takes the else branch.
	  if( (compare(getValue("inputsCfg.binaryInputsConfiguration.shutdownInputCfg.inputSource"), "Undefined") != 0)
	     &&(compare(getValue("inputsCfg.binaryInputsConfiguration.shutdownInputCfg.inputSource"),"nviShutDown")!= 0 )){
	  	enable();
	  }else{
	  	set("_this", "Shutdown");
	  	disable();
	  }
	}
	
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(), "shutDownTempName");
		onLoad();
		
		
		// The name was enabled before onLoad and is disabled now, so the reset name is sent.
		if (((isEnabled(null, "shutDownTempName"))&& !isEnabled("inputsCfg.binaryInputsConfiguration.shutdownInputCfg.inputName", null))){
			updateRequestBean();
		}
		
		// This is the reverse flip, disabled to enabled. When the state is unchanged, neither
		// branch sends anything.
		if ((!isEnabled(null, "shutDownTempName") && isEnabled("inputsCfg.binaryInputsConfiguration.shutdownInputCfg.inputName", null))){
			updateRequestBean();
		}
	}
	
	public void validate() throws Exception
	{
			checkString(getValue("_Context.inputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon", "Name.specialChar.error");
			// A name of 19 or more characters falls outside the 1 to 18 bounds and is reported
			// with Inputs.InputName.LengthGreater.
			checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");		
	}
	
	
	public InputsCfgBinaryInputsConfigurationShutdownInputCfgInputName(Map _Context){
		super(_Context);
		setFieldName("inputsCfg.binaryInputsConfiguration.shutdownInputCfg.inputName");		
	}

}
