package com.honeywell.ascot.actions.schedule;

import com.honeywell.ascot.beans.schedule.BHolidaysBean;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;

/**
 * This class implements Action interface to modify the values of the  Holiday  Bean.
 */

public class OnUnloadOfHolidayAction extends UnloadOfHolidayAction {



	/**
	 * This method executes the action.
	 */
	public void execute() {

		try{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();

			IUIFwResponse response = getResponse();

			BHolidaysBean  holidaysBeanLocal = (BHolidaysBean)request.getBean("HolidaysBean");

			BVector bVector = new BVector();

			// The parent stores the holidays and sets its own forward; any exception is
			// printed and forwards failure.
			super.execute();

			// set the forward
			response.setForward("success");

		}catch (Exception e) {
			e.printStackTrace();
			getResponse().setForward("failure");
		}
	}


}
