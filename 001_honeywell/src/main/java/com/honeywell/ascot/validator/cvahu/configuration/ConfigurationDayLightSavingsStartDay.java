/*
 * Rules for the daylight-savings start day. The field is enabled only while
 * isDayLightSavingsSelected compares equal to true, and onLoad sets it to WeekDayUnconfigured when
 * end day, end month or start month is unconfigured. A flag change gives it a default value and
 * reports any change in enable state. validate checks the start day against the start month.
 */
package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ConfigurationDayLightSavingsStartDay extends AscFieldRules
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
		// Each of the four daylight-savings rules tests the other three here, so one unconfigured
		// value spreads to the rest as their onLoad methods run.
		if (compare(getValue("configuration.dayLightSavings.endDay"), "WeekDayUnconfigured") == 0 ||
			compare(getValue("configuration.dayLightSavings.endMonth"), "MonthUnconfigured") == 0 ||
		 compare(getValue("configuration.dayLightSavings.startMonth"), "MonthUnconfigured") == 0)			
			set("_this","com.honeywell.ascot.beans.generalsettings.BStartDay:WeekDayUnconfigured");
	
	}

	public void onFieldChange() throws Exception 
	{
		saveCurrentState(getFieldName(),"startDay");
		if (compare(getValue("configuration.dayLightSavings.isDayLightSavingsSelected"), "true") == 0) /** When Daylight savings is enabled*/
		{
			/**
			 * The default start day is restored
			 */
			enable();
			set("_this","com.honeywell.ascot.beans.generalsettings.BStartDay:WeekDaySecondSunday");
		}
		else
		{			
			// Clearing the flag both disables the field and overwrites its value with
			// WeekDayUnconfigured.
			disable();
			set("_this","com.honeywell.ascot.beans.generalsettings.BStartDay:WeekDayUnconfigured");
		}
		if (isEnabled(null,"startDay") == true && isEnabled("configuration.dayLightSavings.startDay",null) == false)
		{
			updateRequestBean();
			set("configuration.isStepModified","true");
			addToModifiedParamsList("_this");
		}
		if (isEnabled(null,"startDay") == false && isEnabled("configuration.dayLightSavings.startDay",null) == true)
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
	
	
	public ConfigurationDayLightSavingsStartDay(Map ctx) 
	{
		super(ctx);
		setFieldName("configuration.dayLightSavings.startDay");
	}
}
