/*
 * Enables the configuration.fanCommand field unless configuration.wallModuleType is Conv or None.
 * The wall module type rule reaches it through its cascade.
 */
package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ConfigurationFanCommand extends AscFieldRules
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
		saveCurrentState(getFieldName(),"fanCommOpt");
		onLoad();
		updateRequestBean();
		// Listed as modified only on a switch from disabled, as saved under fanCommOpt, to
		// enabled.
		if ( isEnabled(null,"fanCommOpt") == false && isEnabled(null,null) == true)
			addToModifiedParamsList("_this");
	}
	
	
	public ConfigurationFanCommand(Map ctx) 
	{
		super(ctx);
		setFieldName("configuration.fanCommand");
	}
}
