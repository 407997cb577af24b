/*
 * Rewrites every event of the device's local schedule summary when the schedule type selection
 * changes, then marks each summary day as modified. The ordinal of the enum sent as ChangedBean
 * picks one of three fill patterns, applied through setEvent on the day beans of the session's
 * DeviceConfigBean. Each day's bean reference is then added to ModifiedParamsInfo, and the
 * override duration is copied from the response's Schedule bean before the schedule bean is
 * returned with a success forward.
 */
package com.honeywell.ascot.actions.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.schedule.BScheduleBean;
import com.honeywell.ascot.beans.schedule.BScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BTime;

/**
 * This class implements Action interface to modify the values of the Schedule summary  Bean.
 */
public class OnChangeOfLocalScheduleTypeAction extends AbstractAction {

	/**
	 * The loops run over day indexes 0 to 7 and event indexes 0 to 3, so the first two branches
	 * make 8 × 4 = 32 setEvent calls.
	 */
	private static final int EVENT_COUNT = 4;
	private static final int NUMBER_OF_DAYS = 8;
	private static final int DEFAULT_START_TIME = 7;
	private static final int DEFAULT_END_TIME = 18;

	private static final int EVENT3_INDEX = 3;

	/**
	 * This method executes the action.
	 */
	public void execute() {

		try {
			IUIFwRequest request = getRequest();
			IUIFwResponse response = getResponse();
			IUIFwSession session = request.getSession();

			IDeviceBean deviceBean = (IDeviceBean) session.getBean("DeviceConfigBean");
			BScheduleBean scheduleBean = deviceBean.getScheduleBean().getScheduleBean();
			BHonEnum selectedValue = (BHonEnum) request.getBean("ChangedBean");

			int currentValue = selectedValue.getValue().getOrdinal();

			BHonInteger value = new BHonInteger();
			value.setValue(currentValue);

			// Ordinal 0 sets all four events of all eight days to midnight with configuration 0;
			// ordinal 1 below does the same with configuration 1.
			if(value.getValue() == 0){

				for(int dayIndex = 0; dayIndex < NUMBER_OF_DAYS; dayIndex++){


					BScheduleDayBean scheduleDayBean = scheduleBean.getSummaryBean().getScheduleProperty(dayIndex);

					for(int eventIndex = 0; eventIndex < EVENT_COUNT; eventIndex++){

						BTime eventStartTime = BTime.MIDNIGHT;
						int eventConfiguration = 0;

						scheduleDayBean.setEvent(eventIndex,eventStartTime,eventConfiguration);
					}
				}
			}else if(value.getValue() == 1){

					for(int dayIndex = 0; dayIndex < NUMBER_OF_DAYS; dayIndex++){


						BScheduleDayBean scheduleDayBean = scheduleBean.getSummaryBean().getScheduleProperty(dayIndex);

						for(int eventIndex = 0; eventIndex < EVENT_COUNT; eventIndex++){

							BTime eventStartTime = BTime.MIDNIGHT;
							int eventConfiguration = 1;

							scheduleDayBean.setEvent(eventIndex,eventStartTime,eventConfiguration);
						}
					}
			}else{

				//Default values for Daily schedule

				for(int dayIndex = 0; dayIndex < NUMBER_OF_DAYS; dayIndex++){

					// Any other ordinal lands here. Day indexes 0 and 6 get four midnight events
					// with configurations -1, 1, -1, -1. The other six days get 07:00 with 0,
					// 18:00 with 1, and events 2 and 3 (EVENT3_INDEX - 1 and EVENT3_INDEX) at
					// midnight with -1.
					if((dayIndex == 0) || (dayIndex == 6)){

						BScheduleDayBean scheduleDayBean = scheduleBean.getSummaryBean().getScheduleProperty(dayIndex);
						BTime startTime = BTime.MIDNIGHT;
						BTime endTime = BTime.MIDNIGHT;

						scheduleDayBean.setEvent(0,startTime,-1);
						scheduleDayBean.setEvent(1,endTime,1);
						scheduleDayBean.setEvent(EVENT3_INDEX-1,startTime, -1);
						scheduleDayBean.setEvent(EVENT3_INDEX,startTime,-1);
					}else{

						BScheduleDayBean scheduleDayBean = scheduleBean.getSummaryBean().getScheduleProperty(dayIndex);
						BTime startTime = BTime.make(DEFAULT_START_TIME,0,0);
						BTime endTime = BTime.make(DEFAULT_END_TIME,0,0);

						scheduleDayBean.setEvent(0,startTime,0);
						scheduleDayBean.setEvent(1,endTime,1);
						scheduleDayBean.setEvent(EVENT3_INDEX-1,BTime.MIDNIGHT, -1);
						scheduleDayBean.setEvent(EVENT3_INDEX,BTime.MIDNIGHT,-1);
					}
				}
			}

			// The same session DeviceConfigBean is read here as a BAscotBean so the summary bean's
			// reference can be resolved.
			BAscotBean beanTree = (BAscotBean)session.getBean("DeviceConfigBean");
			BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");

			String beanRef = new String("");

			for(int dayIndex = 0; dayIndex < NUMBER_OF_DAYS; dayIndex++){

				String path = scheduleBean.getSummaryBean().getScheduleProperty(dayIndex).getDisplayName(null);

				// The key is the summary bean reference, an underscore and the day's display name,
				// so reference R and name D give R_D. All eight days are registered whichever
				// branch ran.
				beanRef =  ((BAscotBean)beanTree.getParam("Schedule.ScheduleBean.SummaryBean")).getBeanRef().concat(new StringBuffer("_").append(path).toString());

				modifiedParamsBean.addModifiedParam(beanRef);

			}

			// A newCopy of the override duration is stored, so the schedule bean gets its own
			// value object.
			scheduleBean.setOverrideDuration((BHonInteger)(((BScheduleHolidayBean)response.getBean("Schedule")).getScheduleBean().getOverrideDuration()).newCopy());
			// add the new bean to the response
			response.addBean("ScheduleBean",scheduleBean);

			// set the forward
			response.setForward("success");

		}catch (Exception e) {

			// Any exception, including a failed cast or lookup, is printed and swallowed, so no
			// forward is set on that path.
			e.printStackTrace();
		}
	}
}
