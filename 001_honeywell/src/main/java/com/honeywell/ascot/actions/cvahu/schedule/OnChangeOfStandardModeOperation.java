/*
 * Stores a new standby mode operation into the session's device configuration and passes the
 * change to the standby mode validator. The request's Schedule bean is returned with a "success"
 * forward, and the changed path is recorded under "ModifiedParamsInfo". Any exception is printed
 * and turned into a "failure" forward.
 */
package com.honeywell.ascot.actions.cvahu.schedule;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.schedule.BScheduleBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.ascot.validator.cvahu.schedule.ScheduleScheduleBeanStandbyModeOperation;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

// Handles a change of the standby mode operation on the Schedule page.
public class OnChangeOfStandardModeOperation extends AbstractAction {

	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		try {
			BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
			// The path string passed to setParam must name the same nested property that the
			// modified-param key below is built from.
			sessionBean.setParam("schedule.scheduleBean.standbyModeOperation", (BHonEnum) request
					.getBean("ChangedBean"));
			Map stepParams = new HashMap();
			stepParams.put("SessionBean", sessionBean);
			stepParams.put("Request", request);
			stepParams.put("StepBeanName", "Schedule");
			ScheduleScheduleBeanStandbyModeOperation obj = new ScheduleScheduleBeanStandbyModeOperation(stepParams);
			// Called only after the new value is in the session bean, so the validator's
			// field-change logic works on the updated value.
			obj.onFieldChange();
			
			response.addBean("Schedule", (BScheduleHolidayBean) request.getBean("Schedule"));
			// If recording the modified parameter below throws, the catch overwrites this with
			// "failure".
			response.setForward("success");
			BModifiedParamsBean modParams = (BModifiedParamsBean) session
					.getBean("ModifiedParamsInfo");
			modParams.addModifiedParam(new StringBuffer().append(BCvahuDeviceConfigBean.schedule.getName()).append('.')
					.append(BScheduleHolidayBean.scheduleBean.getName()).append('.').append(
							BScheduleBean.standbyModeOperation.getName()).toString());
		} catch (Exception e) {
			e.printStackTrace();
			response.setForward("failure");
		}
	}

}
