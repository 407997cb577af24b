/*
 * Validates the override duration by rejecting a current value outside the fixed limits 0 and
 * 1092, using the ascCommon out-of-range message key for this field.
 */
package com.honeywell.ascot.validator.cvahu.schedule;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ScheduleScheduleBeanOverrideDuration extends AscFieldRules {			
	
	@Override
	public void validate() throws InvalidParamException {
		checkLimits("0","1092",getValue("_Context.currentValue"),"ascCommon","Schedule.ScheduleBean.OverrideDuration.NotWithinRange");
	}	
	
	public ScheduleScheduleBeanOverrideDuration(final Map<String, Map<String,Object>> cFramework){
		super(cFramework);
		setFieldName("schedule.scheduleBean.OverrideDuration");
	}
}
