/*
 * Sets up the local schedule type field. On load, the field's own entry is set to an enum class
 * name. On a value change, the rule saves the prior state, flags the schedule step as modified,
 * updates the request bean, and then runs onFieldChange on the summary-bean rule.
 */
package com.honeywell.ascot.validator.cvahu.schedule;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ScheduleScheduleBeanLocalScheduleType extends AscFieldRules {
	
	@Override
	public void onLoad() throws InvalidParamException {
		set("_this","com.honeywell.ascot.enums.BLocalScheduleTypeEnum");
	}	
	
	@Override
	public void valueChanged() throws InvalidParamException {
		saveCurrentState(getFieldName(), "localScheduletype");
		set("schedule.isStepModified", "true");
		updateRequestBean();
		callOnAffectedFields("onFieldChange");
	}	
	
	public ScheduleScheduleBeanLocalScheduleType(final Map<String, Map<String,Object>> cFramework){
		super(cFramework);
		setFieldName("schedule.scheduleBean.localScheduleType");
		// Registers the summary-bean rule by class name so that callOnAffectedFields in
		// valueChanged reaches it.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.schedule.ScheduleScheduleBeanSummaryBean");
	}
}
