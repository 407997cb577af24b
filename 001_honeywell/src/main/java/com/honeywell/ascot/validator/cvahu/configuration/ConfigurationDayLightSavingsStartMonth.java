/*
 * Rules for the daylight-savings start month, built like the other three daylight-savings rules.
 * The isDayLightSavingsSelected flag decides the enable state, an unconfigured end day, start day
 * or end month forces MonthUnconfigured in onLoad, and a flag change resets the month. validate
 * reuses the start-day check on the start day and start month pair.
 */
package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ConfigurationDayLightSavingsStartMonth extends AscFieldRules 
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
		 compare(getValue("configuration.dayLightSavings.endMonth"), "MonthUnconfigured") == 0)			
			set("_this","com.honeywell.ascot.enums.BDLSMonthEnum:MonthUnconfigured");
		
	}

	public void onFieldChange() throws Exception 
	{
		
			// The enable state is saved under startMonth before enable or disable runs, so the two
			// tests below can compare it with the result.
			saveCurrentState(getFieldName(),"startMonth");
			if (compare(getValue("configuration.dayLightSavings.isDayLightSavingsSelected"), "true") == 0)
			{
				/**
				 * The month value is restored 
				 */
				enable();
				set("_this","com.honeywell.ascot.enums.BDLSMonthEnum:MonthMarch");
			}
			else
			{
				disable();
				set("_this","com.honeywell.ascot.enums.BDLSMonthEnum:MonthUnconfigured");
			}
			// Example: the flag is cleared while the month was enabled, so the saved state is
			// enabled and the new one is disabled. The bean is updated, the step is marked
			// modified and the field is listed.
			if (isEnabled(null,"startMonth") == true && isEnabled("configuration.dayLightSavings.startMonth",null) == false)
			{
				updateRequestBean();
				set("configuration.isStepModified","true");
				addToModifiedParamsList("_this");
			}
			if (isEnabled(null,"startMonth") == false && isEnabled("configuration.dayLightSavings.startMonth",null) == true)
			{
				updateRequestBean();
				addToModifiedParamsList("_this");
			}
			
	}

	
	@Override
	public void validate() throws Exception
	{
				checkDayOfMonth(getValue("_Context.startDay"),
				getValue("_Context.startMonth"), 
				"ascCommon",
				"Configuration.Generalsettings.tDayLightSavingsBean.StartDayInvalid");
		
	}
	
	public ConfigurationDayLightSavingsStartMonth(Map ctx) 
	{
		super(ctx);
		setFieldName("configuration.dayLightSavings.startMonth");
	}
}
