/*
 * Enables the configuration.allowAutoChangeover field except when configuration.wallModuleType is
 * Conv or None. On a field change, the enable state is saved, re-checked and pushed with
 * updateRequestBean.
 */
package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ConfigurationAllowAutoChangeover extends AscFieldRules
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
	

	public void onFieldChange() throws InvalidParamException 
	{		
		// Saved under allowAutoChgOvr before onLoad runs, so the test below compares the state
		// from before the re-check with the new one.
		saveCurrentState(getFieldName(),"allowAutoChgOvr");
		onLoad();
		updateRequestBean();
		if ( isEnabled(null,"allowAutoChgOvr") == false && isEnabled(null,null) == true)
			addToModifiedParamsList("_this");	
	}
	
	
	public ConfigurationAllowAutoChangeover(Map ctx) 
	{
		super(ctx);
		setFieldName("configuration.allowAutoChangeover");
	}
}
