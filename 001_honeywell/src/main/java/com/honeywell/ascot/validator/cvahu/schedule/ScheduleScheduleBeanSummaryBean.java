/*
 * Disables the schedule summary field when the local schedule type is Default_Occupied or
 * Default_UnOccupied, and enables it for any other value. A field change, such as the one sent by
 * the local-schedule-type rule, re-applies this check and then updates the request bean.
 */
package com.honeywell.ascot.validator.cvahu.schedule;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscScheduleSummaryRules;

import java.util.Map;

public class ScheduleScheduleBeanSummaryBean extends AscScheduleSummaryRules {
	
	@Override
	public void onLoad() throws InvalidParamException {
		if ((compare(getValue("schedule.scheduleBean.localScheduleType"),"Default_Occupied")==0)
			|| (compare(getValue("schedule.scheduleBean.localScheduleType"),"Default_UnOccupied")==0)) {
			disable();
		} else {
			enable();
		}
	}
	
	@Override
	public void onFieldChange() throws InvalidParamException {
		onLoad();
		updateRequestBean();
	}
	
	public ScheduleScheduleBeanSummaryBean(final Map<String, Map<String,Object>> cFramework){	
		super(cFramework);
		setFieldName("schedule.scheduleBean.SummaryBean");
	}
}
