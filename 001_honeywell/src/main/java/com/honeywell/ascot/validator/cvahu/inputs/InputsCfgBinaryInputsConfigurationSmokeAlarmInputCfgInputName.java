/*
 * Keeps the smoke alarm input name editable unless its source is Undefined or nviSmokeAlm. In
 * those cases onLoad writes the default Smoke monitor and disables the name. onFieldChange
 * snapshots the name under smokeAlarmTempName, reruns onLoad and calls updateRequestBean only on a
 * change of enabled state. validate applies the shared character-set and 1 to 18 length checks to
 * the submitted name.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

////////////////////////////////////////////////////////////////////////////////
///// Input name Validations (after update new name)
//////////////////////////////////////////////////////////////////////////
public class InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfgInputName extends AscInputNameRules {
	public void onLoad() throws InvalidParamException
	{
	  // A source of nviSmokeAlm makes the second comparison 0, so it is locked just like
	  // Undefined.
	  if((compare(getValue("inputsCfg.binaryInputsConfiguration.smokeAlarmInputCfg.inputSource"), "Undefined") != 0 )
	     &&(compare(getValue("inputsCfg.binaryInputsConfiguration.smokeAlarmInputCfg.inputSource"), "nviSmokeAlm") != 0 )){
	  	enable();
	  }else{
	  	set("_this", "Smoke monitor");
	  	disable();
	  }
	}
	
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(), "smokeAlarmTempName");
		onLoad();
		
		// The name was enabled before onLoad and is disabled now, so the default Smoke monitor
		// value is sent.
		if (((isEnabled(null, "smokeAlarmTempName"))&& !isEnabled("inputsCfg.binaryInputsConfiguration.smokeAlarmInputCfg.inputName", null))){
			updateRequestBean();
		}
		
		// The name has just become editable.
		if ((!isEnabled(null, "smokeAlarmTempName") && isEnabled("inputsCfg.binaryInputsConfiguration.smokeAlarmInputCfg.inputName", null))){
			updateRequestBean();
		}
	}
	
	public void validate() throws Exception
	{
			// The allowed set is letters, digits, underscore and space, and it reports with
			// Name.specialChar.error.
			checkString(getValue("_Context.inputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon", "Name.specialChar.error");
			checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");		
	}
	
	public InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfgInputName(Map _Context){
		super(_Context);
		setFieldName("inputsCfg.binaryInputsConfiguration.smokeAlarmInputCfg.inputName");		
	}

}
