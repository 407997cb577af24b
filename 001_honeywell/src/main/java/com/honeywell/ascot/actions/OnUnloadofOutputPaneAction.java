/*
 * Commits the output pane. The request's AccessoryloopOutputBean, the key OnLoadofOutputPaneAction
 * publishes, is copied with newCopy into the session loop named by ChangedBean. That loop is then
 * stored back under the same name in the main accessory loop.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IMainAccessoryLoopDeviceBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

public class OnUnloadofOutputPaneAction extends AbstractAction {

	@Override
	public void execute() throws Exception {
		IUIFwRequest request = this.getRequest();
		IUIFwResponse response = this.getResponse();

		BHonString honstring = (BHonString) request.getBean("ChangedBean");
		String loopName = honstring.getValue();
		BAccessoryLoopOutputsConfigurationBean accloopOutputBean = (BAccessoryLoopOutputsConfigurationBean) request
				.getBean("AccessoryloopOutputBean");
		setAccessoryLoopOutputBean(loopName, accloopOutputBean);
		response.setForward("success");
		if(response.getBean("ErrorMessageBean")==null)
		response.setForward("success");
	}

	/**
	 * Reads the main accessory loop from the session's DeviceConfigBean, so the session must hold
	 * one that implements IMainAccessoryLoopDeviceBean.
	 */
	private final void setAccessoryLoopOutputBean(String loopName,BAccessoryLoopOutputsConfigurationBean accLoopOutputBean) {

		BMainAccessoryLoopBean mainLoop = ((IMainAccessoryLoopDeviceBean) this
				.getRequest().getSession().getBean("DeviceConfigBean"))
				.getAccessoryLoop();
		// Cleared before the lookup, so the flag is reset even when the lookup or the copy throws.
		mainLoop.getIsStepModified().setValue(false);
		// No null check follows, so a loop must already be stored under loopName.
		BAccessoryLoopBean accLoopBeanTemp = (BAccessoryLoopBean) mainLoop
				.get(loopName);
		accLoopBeanTemp.setOutputs((BAccessoryLoopOutputsConfigurationBean) accLoopOutputBean.newCopy());
		// Puts back the same instance whose outputs were just replaced.
		mainLoop.asComponent().set(loopName, accLoopBeanTemp);
	}
}
