/*
 * Prepares the VAV flow setpoints screen by taking the flow setpoints from the session's device
 * configuration, clearing their step-modified flag and placing them in the response under
 * "VavFlowSetpointsBean" before forwarding to "success".
 */
package com.honeywell.ascot.actions.flowstpts;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavFlowSetpointsBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class LoadFlowSetpointsAction extends AbstractAction {
	public void execute() throws Exception {
		IUIFwSession session = getRequest().getSession();

		IUIFwResponse response = getResponse();

		BVavDeviceConfigBean deviceConfigBean = (BVavDeviceConfigBean) session.getBean("DeviceConfigBean");

		BVavFlowSetpointsBean flowSetpointsBean = deviceConfigBean.getFlowStPts();

		// A new flag object set to false is assigned, rather than changing the existing flag's
		// value.
		BHonBoolean invalid = new BHonBoolean();

		invalid.setValue(false);

		flowSetpointsBean.setIsStepModified(invalid);

		response.addBean("VavFlowSetpointsBean", flowSetpointsBean);

		response.setForward("success");

	}
}
