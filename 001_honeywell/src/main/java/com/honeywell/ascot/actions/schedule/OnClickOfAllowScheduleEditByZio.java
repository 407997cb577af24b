/*
 * Copies the boolean sent as ChangedBean into the local schedule's IsScheduleEditingByZio flag and
 * returns the schedule bean with a success forward.
 */
package com.honeywell.ascot.actions.schedule;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.schedule.BScheduleBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class OnClickOfAllowScheduleEditByZio extends AbstractAction {


		public void execute() throws Exception{
		
		IUIFwRequest request = getRequest();
		IUIFwResponse response = getResponse();
		BHonBoolean isScheduleEditedByZio   = (BHonBoolean)request.getBean("ChangedBean");
		IUIFwSession session =  request.getSession();
		
		try 
		{
			IDeviceBean device =(IDeviceBean) session.getBean("DeviceConfigBean");
			BScheduleBean localScheduleBean =device.getScheduleBean().getScheduleBean();
			// The flag object already held by the schedule is updated in place through setValue,
			// not replaced.
			localScheduleBean.getIsScheduleEditingByZio().setValue(isScheduleEditedByZio.getValue());

			response.addBean("ScheduleBean", localScheduleBean);

			response.setForward("success");
		} 
		catch (Exception e) 
		{
			// A failure in the lookup or update forwards failure. ChangedBean is read before the
			// try, so errors there propagate to the caller.
			response.setForward("failure");
		}

	}
		
}
