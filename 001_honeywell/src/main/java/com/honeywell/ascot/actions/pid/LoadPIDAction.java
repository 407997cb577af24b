package com.honeywell.ascot.actions.pid;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BPIDBean;
import com.honeywell.ascot.beans.IPIDDeviceBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * This class implements Action interface to load the values of the PID Bean.
 */
public class LoadPIDAction extends AbstractAction{

	/**
	 * This method executes the action.
	 */
	public void execute() throws Exception {

		// The step-modified flag is cleared on load, so the page starts as unmodified whatever
		// edits were made before.
		IUIFwSession session = getRequest().getSession();
		IUIFwResponse response = getResponse();

		IPIDDeviceBean device = (IPIDDeviceBean)session.getBean("DeviceConfigBean");
		// The device's own PID bean is handed to the page, not a copy, so edits on the page land
		// on the session bean directly.
		BPIDBean bean = device.getPid();
		BHonBoolean value=new BHonBoolean();
		value.setValue(false);
		bean.setIsStepModified(value);

		// add the new bean to the response	
		response.addBean("PIDBean",bean);

		// set the forward
		response.setForward("success");
	}
}
