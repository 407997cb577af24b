/*
 * Has no checks of its own. When the daylight-savings flag changes, it runs onFieldChange on the
 * start month, start day, end month and end day rules, which enable or disable themselves and
 * reset their values.
 */
package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ConfigurationDayLightSavingsIsDayLightSavingsSelected extends AscFieldRules 
{
	public void valueChanged() 
	{
		callOnAffectedFields("onFieldChange");
	}
	
	public ConfigurationDayLightSavingsIsDayLightSavingsSelected(Map ctx) 
	{
		super(ctx);
		setFieldName("configuration.dayLightSavings.isDayLightSavingsSelected");
		// These entries are full class names of rule classes, not field paths.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.configuration.ConfigurationDayLightSavingsStartMonth");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.configuration.ConfigurationDayLightSavingsStartDay");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.configuration.ConfigurationDayLightSavingsEndMonth");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.configuration.ConfigurationDayLightSavingsEndDay");
	}
}
