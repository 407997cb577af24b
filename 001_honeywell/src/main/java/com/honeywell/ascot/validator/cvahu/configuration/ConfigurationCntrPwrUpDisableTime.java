/*
 * Limits the configuration.cntrPwrUpDisableTime field to values from 1 to 300, using checkLimits
 * on the value under edit with the ascCommon DataNotWithinRange message key.
 */
package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ConfigurationCntrPwrUpDisableTime extends AscFieldRules
{
	@Override
	public void validate() throws InvalidParamException
	{
			
		checkLimits("1","300", getValue("_Context.currentValue"), 
				"ascCommon",
				"Configuration.CntrPwrUpDisableTime.DataNotWithinRange");
	}
	
	public ConfigurationCntrPwrUpDisableTime(Map ctx) 
	{
		super(ctx);
		setFieldName("configuration.cntrPwrUpDisableTime");
	}
}
