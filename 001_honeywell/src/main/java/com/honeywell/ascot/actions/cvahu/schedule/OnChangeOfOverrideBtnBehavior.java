/*
 * Stores a new override button behavior into the session's device configuration, lets the schedule
 * validator react to the field change, and returns the request's Schedule bean with a "success"
 * forward. The changed path is then recorded in the "ModifiedParamsInfo" bean. Any exception in
 * these steps is printed and the forward becomes "failure".
 */
package com.honeywell.ascot.actions.cvahu.schedule;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.schedule.BScheduleBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.ascot.validator.cvahu.schedule.ScheduleScheduleBeanOverrideBtnBehavior;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

// Handles a change of the override button behavior on the Schedule page.
public class OnChangeOfOverrideBtnBehavior extends AbstractAction {

	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		// The casts and session lookups are inside the try, so a missing or wrongly typed bean
		// also ends in a "failure" forward.
		try {
			BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
			// The param path here ends with the slot name "overrideBtnBehavior". The
			// modified-param key below is built from the property name instead.
			sessionBean.setParam("schedule.scheduleBean.overrideBtnBehavior", (BHonEnum) request
					.getBean("ChangedBean"));
			Map stepParams = new HashMap();
			stepParams.put("SessionBean", sessionBean);
			stepParams.put("Request", request);
			stepParams.put("StepBeanName", "Schedule");
			ScheduleScheduleBeanOverrideBtnBehavior obj = new ScheduleScheduleBeanOverrideBtnBehavior(stepParams);
			// Runs after setParam, so the validator's view of the session bean already holds the
			// new behavior value.
			obj.onFieldChange();
			
			response.addBean("Schedule", (BScheduleHolidayBean) request.getBean("Schedule"));
			// The forward is set before the modified parameter is recorded; if recording throws,
			// the catch replaces it with "failure".
			response.setForward("success");
			BModifiedParamsBean modParams = (BModifiedParamsBean) session
					.getBean("ModifiedParamsInfo");
			// For example, with the three property names this yields a key of the form
			// schedule-name, then scheduleBean-name, then overrideBtnBehavior-name, joined by
			// dots.
			modParams.addModifiedParam(new StringBuffer().append(BCvahuDeviceConfigBean.schedule.getName()).append('.')
					.append(BScheduleHolidayBean.scheduleBean.getName()).append('.').append(
							BScheduleBean.overrideBtnBehavior.getName()).toString());
		} catch (Exception e) {
			e.printStackTrace();
			response.setForward("failure");
		}
	}

}
