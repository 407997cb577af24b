package com.honeywell.ascot.actions.schedule;

import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.ascot.schedule.schedulebean.OverrideDurationRules;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * This class implements Action interface to modify the values of the  Schedule Holiday bean.
 */

public class OnUnloadOfScheduleAction extends UnloadOfScheduleAction {



	/**
	 * This method executes the action.
	 */
	public void execute() throws Exception{

		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();

		IUIFwResponse response = getResponse();

		BScheduleHolidayBean  scheduleHolidayBeanLocal = (BScheduleHolidayBean)request.getBean("ScheduleHolidayBean");

		BVector bVector = new BVector();

		boolean correct_1 = true;

		//Validation For  Override Duration 
		try
		{

			// The override duration rule must pass before anything is stored; on failure the
			// errors go back and the parent is skipped.
			new OverrideDurationRules().validateOnUnload(session,scheduleHolidayBeanLocal);
		}catch(LocalizableRuntimeException lre)
		{
			// Create error display bean for the exception and add it to the vector of error beans
			bVector.add(null, ActionsUtil.getErrorBean(lre));

			correct_1 = false;
		}


		if(!correct_1)
		{
			response.addBean("ErrorMessageBean", bVector);
			response.setForward("failure");
			return;
		}
		else
		{
			// Runs the parent's store, then sets the forward to success again.
			super.execute();


			// set the forward
			response.setForward("success");
		}


	}


}
