/*
 * Rules for the daylight-savings end day, one of four sibling rules along with start day, start
 * month and end month. onLoad follows the isDayLightSavingsSelected flag and clears this day when
 * any sibling is unconfigured. onFieldChange is reached through that flag's cascade; it resets the
 * day to a default and records changes in enable state. validate checks the day against the end
 * month.
 */
package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ConfigurationDayLightSavingsEndDay extends AscFieldRules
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
		// Tests the other three fields, not this one, so a single unconfigured sibling pulls this
		// day to WeekDayUnconfigured even while the field stays enabled.
		if (compare(getValue("configuration.dayLightSavings.startDay"), "WeekDayUnconfigured") == 0 ||
			compare(getValue("configuration.dayLightSavings.endMonth"), "MonthUnconfigured") == 0 ||
		 compare(getValue("configuration.dayLightSavings.startMonth"), "MonthUnconfigured") == 0)			
			set("_this","com.honeywell.ascot.beans.generalsettings.BStartDay:WeekDayUnconfigured");
	
	}

	public void onFieldChange() throws Exception 
	{
		saveCurrentState(getFieldName(),"endDay");
		if (compare(getValue("configuration.dayLightSavings.isDayLightSavingsSelected"), "true") == 0) /** When Daylight savings is enabled*/
		{
			/**
			 * The default end day is restored
			 */
			enable();
			set("_this","com.honeywell.ascot.beans.generalsettings.BStartDay:WeekDayFirstSunday");
		}
		else
		{
			disable();
			set("_this","com.honeywell.ascot.beans.generalsettings.BStartDay:WeekDayUnconfigured");
		}
		// Enabled in the saved state but disabled now: the request bean is updated and the step is
		// marked modified. The reverse case below only updates the bean and lists the field.
		if (isEnabled(null,"endDay") == true && isEnabled("configuration.dayLightSavings.endDay",null) == false)
		{
			updateRequestBean();
			set("configuration.isStepModified","true");
			addToModifiedParamsList("_this");
		}
		if (isEnabled(null,"endDay") == false && isEnabled("configuration.dayLightSavings.endDay",null) == true)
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
	
	
	public ConfigurationDayLightSavingsEndDay(Map ctx) 
	{
		super(ctx);
		setFieldName("configuration.dayLightSavings.endDay");
	}
}
