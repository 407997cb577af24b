package com.honeywell.ascot.actions.cvahu.schedule;

import com.honeywell.ascot.actions.schedule.OnChangeOfLocalScheduleTypeAction;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.schedule.BScheduleBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.ascot.validator.cvahu.schedule.ScheduleScheduleBeanLocalScheduleType;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/*
 * This class is implemented to handle OnChange Of the local schedule type property
 * of the Schedule page. The new value is set into the session bean, the validator is
 * notified of the change, success is sent in the forward and the property is recorded
 * as modified.
 */
public class OnChangeOfLocalScheduleType extends OnChangeOfLocalScheduleTypeAction {

	/**
	 * The base action runs first, then the new local schedule type is set on the session bean. If
	 * anything throws, the exception is printed and the forward becomes "failure".
	 */
	public void execute() {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
		try {
			super.execute();
			// The value must be in the session bean before the validator runs, since the validator
			// is given the session bean.
			sessionBean.setParam("schedule.scheduleBean.localScheduleType", (BHonEnum) request
					.getBean("ChangedBean"));
			Map stepParams = new HashMap();
			stepParams.put("SessionBean", sessionBean);
			stepParams.put("Request", request);
			stepParams.put("StepBeanName", "Schedule");
			ScheduleScheduleBeanLocalScheduleType obj = new ScheduleScheduleBeanLocalScheduleType(stepParams);
			// Here valueChanged is called, unlike onFieldChange in the other schedule handlers.
			obj.valueChanged();
			response.addBean("Schedule", (BScheduleHolidayBean) request.getBean("Schedule"));
			response.setForward("success");
			BModifiedParamsBean modParams = (BModifiedParamsBean) session
					.getBean("ModifiedParamsInfo");
			// The recorded key is the three property names joined by dots, schedule, then
			// scheduleBean, then localScheduleType. It is added on every change, even when the
			// value is unchanged.
			modParams.addModifiedParam(new StringBuffer().append(BCvahuDeviceConfigBean.schedule.getName()).append('.')
					.append(BScheduleHolidayBean.scheduleBean.getName()).append('.').append(
							BScheduleBean.localScheduleType.getName()).toString());
		} catch (Exception e) {
			e.printStackTrace();
			response.setForward("failure");
		}

	}

}
