/*
 * Commits the setpoint pane. The request's AccessoryloopSetPointBean, published by
 * OnLoadofSetPointPaneAction under that key, is copied with newCopy into the session loop named by
 * ChangedBean. The loop is stored back under its own name in the main accessory loop.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopSetPointBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IMainAccessoryLoopDeviceBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

public class OnUnloadofSetpointPaneAction extends AbstractAction {

	@Override
	public void execute() throws Exception {
		IUIFwRequest request = this.getRequest();
		IUIFwResponse response = this.getResponse();

		BHonString hString = (BHonString) request.getBean("ChangedBean");
		String loopName = hString.getValue();
		BAccessoryLoopSetPointBean setPointBean = (BAccessoryLoopSetPointBean) request
				.getBean("AccessoryloopSetPointBean");
		setAccessoryLoopSetPointBean(loopName, setPointBean);
		response.setForward("success");

	}

	private final void setAccessoryLoopSetPointBean(String loopName,
			BAccessoryLoopSetPointBean setPointBean) {
		BMainAccessoryLoopBean accessoryLoop = ((IMainAccessoryLoopDeviceBean) this
				.getRequest().getSession().getBean("DeviceConfigBean"))
				.getAccessoryLoop();
		// Reset before the lookup, so it is cleared even when a later step throws.
		accessoryLoop.getIsStepModified().setValue(false);
		// Used without a null check, so the loop must already exist under loopName.
		BAccessoryLoopBean accLoopBeanTemp = (BAccessoryLoopBean) accessoryLoop
				.get(loopName);
		accLoopBeanTemp.setSetPoints((BAccessoryLoopSetPointBean) setPointBean
				.newCopy());
		// Stores the same loop instance that setSetPoints just changed.
		accessoryLoop.asComponent().set(loopName, accLoopBeanTemp);
	}

}
