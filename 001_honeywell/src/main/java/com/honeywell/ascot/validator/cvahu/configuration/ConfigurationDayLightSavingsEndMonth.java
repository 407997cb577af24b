/*
 * Rules for the daylight-savings end month, built like the end-day rule. The field is enabled only
 * while isDayLightSavingsSelected equals true, is forced to MonthUnconfigured when end day, start
 * day or start month is unconfigured, and is reset on a field change. validate shares the end-day
 * check, so editing either field runs checkDayOfMonth on the same end day and end month pair.
 */
package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ConfigurationDayLightSavingsEndMonth extends AscFieldRules 
{
	
	@Override
	public void onLoad() throws InvalidParamException
	{
		if (compare(getValue("configuration.dayLightSavings.isDayLightSavingsSelected"), "true") == 0)
		{
			enable();
		}
		else
		{
			disable();
		}
		
		if (compare(getValue("configuration.dayLightSavings.endDay"), "WeekDayUnconfigured") == 0 ||
				compare(getValue("configuration.dayLightSavings.startDay"), "WeekDayUnconfigured") == 0 ||
			 compare(getValue("configuration.dayLightSavings.startMonth"), "MonthUnconfigured") == 0)			
				set("_this","com.honeywell.ascot.enums.BDLSMonthEnum:MonthUnconfigured");
	}

	public void onFieldChange() throws Exception 
	{
			saveCurrentState(getFieldName(),"endMonth");
			// Ticking the flag sets MonthNovember and clearing it sets MonthUnconfigured,
			// overwriting whatever month was picked before.
			if (compare(getValue("configuration.dayLightSavings.isDayLightSavingsSelected"), "true") == 0)
			{
				enable();
				set("_this","com.honeywell.ascot.enums.BDLSMonthEnum:MonthNovember");
			}
			else
			{
				disable();
				set("_this","com.honeywell.ascot.enums.BDLSMonthEnum:MonthUnconfigured");
			}
			// Saved state enabled but the field is now disabled: besides listing the field,
			// configuration.isStepModified is set to true.
			if (isEnabled(null,"endMonth") == true && isEnabled("configuration.dayLightSavings.endMonth",null) == false)
			{
				updateRequestBean();
				set("configuration.isStepModified","true");
				addToModifiedParamsList("_this");
			}
			if (isEnabled(null,"endMonth") == false && isEnabled("configuration.dayLightSavings.endMonth",null) == true)
			{
				updateRequestBean();
				addToModifiedParamsList("_this");
			}
	}
	
	
	@Override
	public void validate() throws Exception
	{
		
		checkDayOfMonth(getValue("_Context.endDay"),
				getValue("_Context.endMonth"), 
				"ascCommon",
				"Configuration.Generalsettings.tDayLightSavingsBean.EndDayInvalid");

		
	}
	
	public ConfigurationDayLightSavingsEndMonth(Map ctx) 
	{
		super(ctx);
		setFieldName("configuration.dayLightSavings.endMonth");
	}
}
