/*
 * Prepares the holidays page. It takes the holidays bean from the schedule-holiday bean of the
 * session's DeviceConfigBean, clears that outer bean's step-modified flag, and hands the holidays
 * bean to the response under HolidaysBean with a success forward.
 */
package com.honeywell.ascot.actions.schedule;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.schedule.BHolidaysBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * This class implements Action interface to load the values of the Holidays Bean.
 */
public class OnLoadofHolidayAction extends AbstractAction {



	public void execute() {


		try{



			IUIFwRequest request = getRequest();
			IUIFwResponse response = getResponse();
			IUIFwSession session = request.getSession();

			IDeviceBean device =(IDeviceBean) session.getBean("DeviceConfigBean");
			BScheduleHolidayBean scheduleHolidayBeanLocal = device.getScheduleBean();
			BHolidaysBean localBean = scheduleHolidayBeanLocal.getHolidaysBean();
			// A fresh BHonBoolean holding false is set, so every load starts the step as
			// unmodified.
			BHonBoolean bhb = new BHonBoolean();
			bhb.setValue(false);
			scheduleHolidayBeanLocal.setIsStepModified(bhb);

			response.addBean("HolidaysBean",localBean);
			response.setForward("success");

		}catch (Exception e) {

			// Errors are only printed; no forward is set when an exception occurs.
			e.printStackTrace();
		}

	}



}
