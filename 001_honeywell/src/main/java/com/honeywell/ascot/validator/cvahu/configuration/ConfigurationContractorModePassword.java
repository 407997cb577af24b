/*
 * Rules for configuration.contractorModePassword: the field is enabled unless the wall module type
 * is Conv or None, is re-checked on a field change, and is limited to 0 through 9999.
 */
package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ConfigurationContractorModePassword extends AscFieldRules
{
	@Override
	public void onLoad()throws InvalidParamException
	{
			if (compare(getValue("configuration.wallModuleType"),"Conv") == 0 ||
					compare(getValue("configuration.wallModuleType"),"None") == 0)
				disable();
			else
				enable();
	}
	
	public void onFieldChange()throws InvalidParamException
	{
		
		saveCurrentState(getFieldName(),"contractorModePwd");
		onLoad();
		updateRequestBean();
		// Added to the modified list only when the state saved under contractorModePwd was
		// disabled and the field is enabled now, for example after the wall module is switched
		// away from None.
		if ( isEnabled(null,"contractorModePwd") == false && isEnabled(null,null) == true)
			addToModifiedParamsList("_this");
		
	}
	
	@Override
	public void validate() throws InvalidParamException
	{
			
		checkLimits("0","9999", getValue("_Context.currentValue"), 
				"ascCommon",
				"inputs.zio.contractor.mode.passwd.NotWithinRange");		
	}
	
	public ConfigurationContractorModePassword(Map ctx) 
	{
		super(ctx);
		setFieldName("configuration.contractorModePassword");
	}
}
