package com.honeywell.ascot.actions.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleBean;
import com.honeywell.ascot.beans.schedule.BScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleEventBean;
import com.honeywell.ascot.beans.schedule.BScheduleSummaryBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * This class implements Action interface to modify the values of the Schedule summary  Bean.
 */
public class OnClickofApplyEventAction  extends AbstractAction {

	public void execute() throws Exception {

		IUIFwRequest request = getRequest();
		IUIFwResponse response = getResponse();
		IUIFwSession session = getSession();

		// get the changed bean from the request
		BSaveScheduleDayBean changedBean = (BSaveScheduleDayBean) request.getBean("ChangedBean");
		BScheduleBean scheduleBean = (BScheduleBean) request.getBean("ScheduleBean");
		BScheduleSummaryBean scheduleSummaryBeanLocal = scheduleBean.getSummaryBean();

		BAxWzMessageBean errorMassage = new BAxWzMessageBean();

		// The day is stored and marked as modified only after the duplicate check passes;
		// otherwise the summary stays as it was.
		if (onSaveofEvent(changedBean, errorMassage, scheduleSummaryBeanLocal)) 
		{
			BAscotBean beanTree = (BAscotBean)((BAscotBean)session.getBean("DeviceConfigBean")).getParam("Schedule.ScheduleBean.SummaryBean");

			String beanRef;

			BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");

			// The modified-parameter key is the summary bean reference plus "_" and the saved
			// day's display name.
			String path = scheduleBean.getSummaryBean().getScheduleProperty(changedBean.getSavedScheduleIndex()).getDisplayName(null);

			beanRef =  beanTree.getBeanRef().concat(new StringBuffer("_").append(path).toString());

			modifiedParamsBean.addModifiedParam(beanRef);

			response.setForward("success");
			response.addBean("ScheduleBean", scheduleBean);
		} 
		else 
		{
			response.addBean("ErrorMessageBean", errorMassage);

			response.setForward("failure");
		}
	}

	/**
	 * This method is used to update the changed variables to ScheduleBean.java
	 * @throws Exception
	 * 
	 */
	private final boolean onSaveofEvent(BSaveScheduleDayBean changedBean, BAxWzMessageBean errorMassage, 
			BScheduleSummaryBean scheduleSummaryBean) throws Exception 
	{

		int savedScheduleIndex = changedBean.getSavedScheduleIndex();

		if (!isDuplicateTimeConfigured(changedBean)) 
		{
			// set the new bean with the local copy bean.
			scheduleSummaryBean.setScheduleProperty(savedScheduleIndex,(BScheduleDayBean)changedBean.getSavedSchedule().newCopy());

			return true;
		}
		else 
		{
			errorMassage.setErrorMessage("SchedulePage_DuplicateTimeConfig");
			return false;
		}
	}

	/**
	 * This method is used to check duplicate time configuration.
	 * @param changedBean
	 * @return true if two enabled events share the same start time
	 * @throws Exception
	 */
	private final boolean isDuplicateTimeConfigured(BSaveScheduleDayBean changedBean) throws Exception
	{
		BScheduleDayBean scheduleDayBean = changedBean.getSavedSchedule();

		// Four events per day are compared pairwise; disabled events are ignored, so they may
		// share a start time.
		for (int i = 0; i < 4; i++) 
		{
			BScheduleEventBean scheduleEventBean = scheduleDayBean.getEvent(i);

			boolean isEnabled_event1 = scheduleEventBean.getIsEnabled().getValue();

			if (isEnabled_event1) // Proceed only when Event1 is enabled.
			{
				for (int j = 0; j < 4; j++) {

					if (i != j) 
					{
						BScheduleEventBean scheduleEventBean_next = scheduleDayBean.getEvent(j);

						boolean isEnabled_event2 = scheduleEventBean_next.getIsEnabled().getValue();

						if (isEnabled_event2 == true) {

							// Times are compared by milliseconds from midnight; two enabled events
							// at 07:00 count as a duplicate.
							if (scheduleEventBean.getStartTime().getTimeOfDayMillis() == scheduleEventBean_next.getStartTime().getTimeOfDayMillis()) {

								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}
}
