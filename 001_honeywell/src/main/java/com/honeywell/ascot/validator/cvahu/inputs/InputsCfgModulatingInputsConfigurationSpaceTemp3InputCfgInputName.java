package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

/**
 * InputsCfgModulatingInputsConfigurationSpaceTemp3InputCfgInputName class to validate input constraints for inputsCfg.modulatingInputsConfiguration.spaceTemp3InputCfg field
 * spaceTemp3Name
 */
public class InputsCfgModulatingInputsConfigurationSpaceTemp3InputCfgInputName extends AscInputNameRules
{
	/**
	 * Enables the name field, or sets the default name and disables it, depending on the input source
	 */
	public void onLoad() throws InvalidParamException
	{
		// The name can be edited only for sources other than Undefined, ZioTemp and nviSpaceTemp.
		// For those three it is locked to a fixed default name.
		if(compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp3InputCfg.inputSource"), "Undefined") != 0 &&
				compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp3InputCfg.inputSource"), "ZioTemp") !=0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp3InputCfg.inputSource"), "nviSpaceTemp") !=0)
		
		 {
			enable();
        }else{
             set("_this", "Space temp3");
             // The default name is written before the field is disabled, so a disabled field
             // always holds "Space temp3".
             disable();
            
        }
		
	}
		
	/**
	 * On field change event for name field which updates the request bean when the enabled state changed.
	 */
	public void onFieldChange() throws Exception
	{	
		//save the current state of spaceTemp3Name field
    	saveCurrentState(getFieldName(), "spaceTemp3Name");
		// The enabled state is saved before onLoad, so the two checks below compare the state
		// before the reload with the state after it.
		onLoad();
		// The request bean is updated only when the field goes from enabled to disabled or from
		// disabled to enabled; no update is made if the state stays the same.
		if(isEnabled(null, "spaceTemp3Name") && (!isEnabled("inputsCfg.modulatingInputsConfiguration.spaceTemp3InputCfg.inputName",null)))
		{
			updateRequestBean();
		}
		
		if(!isEnabled(null, "spaceTemp3Name") && isEnabled("inputsCfg.modulatingInputsConfiguration.spaceTemp3InputCfg.inputName",null))
		{
			updateRequestBean();
		}
				
	}
		
	/**
	 * Validation for name field
	 */
	public void validate() throws Exception 
	{

		// inputname.Name Must Contain Only Alphanumeric Characters, Spaces or Underscores. 
		checkString(getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon","Name.specialChar.error");
		
		//inputname.Name is limited to 18 characters.
		checkLength("1", "18", getValue("_Context.inputName"), "ascCommon","Inputs.InputName.LengthGreater");
		
	}
	
	/**
	 * Constructor for InputsCfgModulatingInputsConfigurationSpaceTemp3InputCfgInputName
	 * Populate contextMap
	 * Set the field name in contextMap
	 */
	public InputsCfgModulatingInputsConfigurationSpaceTemp3InputCfgInputName(Map contextMap)
	{
		// The context map has to be set up before setFieldName, which records into it.
		super(contextMap);
		
		// This field has no affected fields, so a change here does not cascade any further.
		setFieldName("inputsCfg.modulatingInputsConfiguration.spaceTemp3InputCfg.inputName");
		
	}
}
