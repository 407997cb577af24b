/*
 * Hands the page the PID settings held in the device configuration bean in the session, clearing
 * their step-modified flag first, and forwards to "success".
 */
package com.honeywell.ascot.actions.cvahu.pid;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BPIDBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class LoadPIDAction extends AbstractAction {
	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwResponse response = getResponse();

		IUIFwSession session = request.getSession();
		BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
		BPIDBean pidBean = sessionBean.getPid();
		pidBean.setIsStepModified(new BHonBoolean(false));
		// The bean is published as "CvahuPIDBean", the same name UnloadPIDAction reads the edited
		// values from.
		response.addBean("CvahuPIDBean", pidBean);
		response.setForward("success");

	}
}
