/*
 * Sets up the standby mode operation field. On load, the field's own entry is set to an enum class
 * name. On a field change, the rule saves the prior state, marks the schedule step as modified and
 * updates the request bean.
 */
package com.honeywell.ascot.validator.cvahu.schedule;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ScheduleScheduleBeanStandbyModeOperation extends AscFieldRules {
	
	@Override
	public void onLoad() throws InvalidParamException {
		set("_this","com.honeywell.ascot.enums.BCvahuStandbyModeOperationEnum");
	}
	
	@Override
	public void onFieldChange() throws InvalidParamException {
		saveCurrentState(getFieldName(), "standByModeOperationtype");
		set("schedule.isStepModified", "true");
		updateRequestBean();
	}
		
	public ScheduleScheduleBeanStandbyModeOperation(final Map<String, Map<String,Object>> cFramework){
		super(cFramework);
		setFieldName("schedule.scheduleBean.standbyModeOperation");
	}

}
