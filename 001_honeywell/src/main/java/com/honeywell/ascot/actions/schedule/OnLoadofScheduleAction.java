/*
 * Prepares the schedule page. It reads the schedule-holiday bean of the session's
 * DeviceConfigBean, resets its step-modified flag to false, and returns the nested schedule bean
 * under ScheduleBean with a success forward.
 */
package com.honeywell.ascot.actions.schedule;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.schedule.BScheduleBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * This class implements Action interface to load the values of the Schedule Bean.
 */
public class OnLoadofScheduleAction extends AbstractAction {



	public void execute() {


		try{



			IUIFwRequest request = getRequest();
			IUIFwResponse response = getResponse();
			IUIFwSession session = request.getSession();

			IDeviceBean device =(IDeviceBean) session.getBean("DeviceConfigBean");
			BScheduleHolidayBean scheduleBean = device.getScheduleBean();
			BScheduleBean localBean = scheduleBean.getScheduleBean();
			BHonBoolean bhb = new BHonBoolean();
			// The flag is reset on the outer schedule-holiday bean, not on the schedule bean being
			// returned.
			bhb.setValue(false);

			scheduleBean.setIsStepModified(bhb);
			response.addBean("ScheduleBean",localBean);
			response.setForward("success");

		}catch (Exception e) {

			// Any exception is printed and swallowed, leaving the forward unset.
			e.printStackTrace();
		}

	}



}
