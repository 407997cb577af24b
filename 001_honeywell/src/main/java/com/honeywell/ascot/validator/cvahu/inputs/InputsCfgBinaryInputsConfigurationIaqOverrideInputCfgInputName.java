/*
 * Keeps the IAQ override input name editable only while the override source is neither Undefined
 * nor nviIaqOvr; otherwise it resets the name to IAQ override and disables it. onFieldChange
 * snapshots the name under iaqOvrTempName, reruns onLoad and calls updateRequestBean only when the
 * enabled state flipped. validate checks the submitted name against an allowed character set and a
 * length range.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

////////////////////////////////////////////////////////////////////////////////
///// Input name Validations (after update new name)
//////////////////////////////////////////////////////////////////////////
public class InputsCfgBinaryInputsConfigurationIaqOverrideInputCfgInputName extends AscInputNameRules {
	public void onLoad() throws InvalidParamException
	{
	    // Both comparisons must be non-zero to enable the name, so the nviIaqOvr source is handled
	    // the same way as Undefined.
	    if( compare(getValue("inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg.inputSource"), "Undefined") != 0
	        && (compare(getValue("inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg.inputSource"),"nviIaqOvr")!= 0)){
	    	enable();
	    }else{
	    	set("_this", "IAQ override");
	    	disable();
	    }
	}
	
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(), "iaqOvrTempName");
		onLoad();
		
		// This check and the next cover the two directions of an enabled-state flip. When the
		// state is unchanged, neither one calls updateRequestBean.
		if (((isEnabled(null, "iaqOvrTempName"))&& !isEnabled("inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg.inputName", null))){
			updateRequestBean();
		}
		
		if ((!isEnabled(null, "iaqOvrTempName") && isEnabled("inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg.inputName", null))){
			updateRequestBean();
		}
	}
	
	public void validate() throws Exception
	{
			// The allowed set holds ASCII letters, digits, underscore and space, and it reports
			// with the Name.specialChar.error key.
			checkString(getValue("_Context.inputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon", "Name.specialChar.error");
			// The bounds are passed as the strings 1 and 18, so an empty name and a 19-character
			// name both fall outside the range.
			checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");		
	}
	
	public InputsCfgBinaryInputsConfigurationIaqOverrideInputCfgInputName(Map _Context){
		super(_Context);
		setFieldName("inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg.inputName");		
	}

}
