/*
 * Stores the holidays edited on the page into the session device tree and records which holiday
 * entries changed. The request must carry HolidaysBean, the previous count as HolidaysCount, and
 * HolidayButtonClicked. The holidays bean replaces the device's one and the step-modified flag is
 * cleared. Bean references are then added to ModifiedParamsInfo before the holidays bean is
 * returned with a success forward.
 */
package com.honeywell.ascot.actions.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.schedule.BHoliday;
import com.honeywell.ascot.beans.schedule.BHolidaysBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BInteger;

/**
 * This class implements Action interface to store the values of the Holidays Bean.
 */
public class UnloadOfHolidayAction extends AbstractAction {



	/**
	 * This method executes the action.
	 */
	public void execute() throws Exception{

		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();

		BHolidaysBean holidaysBeanLocal = (BHolidaysBean)request.getBean("HolidaysBean");

		IDeviceBean device =(IDeviceBean) session.getBean("DeviceConfigBean");
		BScheduleHolidayBean scheduleHolidayBeanLocal = device.getScheduleBean();

		BHonBoolean bhb = new BHonBoolean();
		bhb.setValue(false);
		scheduleHolidayBeanLocal.setIsStepModified(bhb);

		scheduleHolidayBeanLocal.setHolidaysBean(holidaysBeanLocal);

		int holidayCountCurrent = holidaysBeanLocal.getListOfHolidays().getConfiguredHolidaysCount();

		// These casts expect a BInteger and a BBoolean; any other type throws ClassCastException
		// out of execute.
		int holidayCountPrevious = ((BInteger)request.getBean("HolidaysCount")).getInt();

		boolean isToAddRemove = ((BBoolean)request.getBean("HolidayButtonClicked")).getBoolean();

		// Entries are recorded only when the configured count changed or the add/remove button was
		// used. An unchanged count without the button records nothing.
		if(holidayCountPrevious != holidayCountCurrent  || isToAddRemove){

			// Taking the larger count covers removed slots too: previous 5 and current 3 records
			// indexes 0 to 4.
			int holidayCount = Math.max(holidayCountPrevious, holidayCountCurrent); 

			for(int i = 0; i < holidayCount; i++){

				BHoliday  holidayBean = holidaysBeanLocal.getListOfHolidays().getHoliday(i);

				BAscotBean beanTree = (BAscotBean)((BAscotBean)session.getBean("DeviceConfigBean")).getParam("Schedule.HolidaysBean.ListOfHolidays");

				String beanRef;

				BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");

				String path = holidayBean.getDisplayName(null);

				// Each key is the ListOfHolidays bean reference, an underscore and the holiday's
				// display name.
				beanRef =  beanTree.getBeanRef().concat(new StringBuffer("_").append(path).toString());

				modifiedParamsBean.addModifiedParam(beanRef);
			}
		}
		// set the forward
		response.addBean("HolidaysBean",holidaysBeanLocal);
		response.setForward("success");

	}
}
