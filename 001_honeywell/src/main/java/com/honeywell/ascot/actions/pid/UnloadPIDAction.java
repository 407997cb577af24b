package com.honeywell.ascot.actions.pid;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BPIDBean;
import com.honeywell.ascot.beans.IPIDDeviceBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * This class implements Action interface to modify the values of the PID Bean.
 */
public class UnloadPIDAction extends AbstractAction {

	/**
	 * This method executes the action.
	 */
	public void execute() throws Exception {

		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();

		IUIFwResponse response = getResponse();

		BPIDBean pidBean = (BPIDBean) request.getBean("PIDBean");

		IPIDDeviceBean device = (IPIDDeviceBean)(session.getBean("DeviceConfigBean"));
		// The request bean replaces the device's PID bean, so later reads of device.getPid() see
		// this instance.
		device.setPid(pidBean);
		
		BHonBoolean value=new BHonBoolean();
		value.setValue(false);
		// The flag is cleared after the store, on the bean just installed, so the stored state
		// counts as unmodified.
		device.getPid().setIsStepModified(value);
		// set the forward
		response.setForward("success");
	}
}
