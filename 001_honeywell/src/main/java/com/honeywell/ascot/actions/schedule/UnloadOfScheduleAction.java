/*
 * Commits an edited schedule by copying the schedule bean from the request's "ScheduleHolidayBean"
 * (via newCopy()) into the schedule-holiday bean of the session's "DeviceConfigBean", clearing its
 * step-modified flag, and forwarding to "success".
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

public class UnloadOfScheduleAction extends AbstractAction
{
    @Override
    public void execute() throws Exception
    {
    	try{
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();

        BScheduleHolidayBean scheduleHolidayBean = (BScheduleHolidayBean) request.getBean("ScheduleHolidayBean");
        BScheduleBean scheduleBean = scheduleHolidayBean.getScheduleBean();

        // The session must already hold "DeviceConfigBean". If it or the request bean is missing,
        // a later method call throws and the catch below rethrows.
        IDeviceBean deviceConfigBean = (IDeviceBean) session.getBean("DeviceConfigBean");
        BScheduleHolidayBean deviceScheduleBean = deviceConfigBean.getScheduleBean();
        BHonBoolean bhb = new BHonBoolean();
        bhb.setValue(false);
        // A new BHonBoolean holding false marks the stored schedule as unmodified once it has been
        // committed.
        deviceScheduleBean.setIsStepModified(bhb);
        deviceScheduleBean.setScheduleBean((BScheduleBean) scheduleBean.newCopy());
        response.setForward("success");
    	}
	    catch (Exception e)
	    {
	    	// Any failure is printed and passed on to the caller, so no "success" result is reported.
	    	e.printStackTrace();
	    	throw e;
	    }
    }
}
