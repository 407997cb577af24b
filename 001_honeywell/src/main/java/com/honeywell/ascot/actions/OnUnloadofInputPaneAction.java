/*
 * Commits the input pane. The request's AccessoryloopInputBean is copied with newCopy into the
 * session loop named by ChangedBean. That loop is then put back under its own name in the
 * DeviceConfigBean's main accessory loop.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IMainAccessoryLoopDeviceBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

public class OnUnloadofInputPaneAction extends AbstractAction {
	
	public void execute() {
		BHonString accLoopName = (BHonString) getRequest().getBean(
				"ChangedBean");
		String loopName=accLoopName.getValue();
		IUIFwRequest request = getRequest();
		BAccessoryLoopInputsConfigurationBean accLoopInputBean = (BAccessoryLoopInputsConfigurationBean) request
				.getBean("AccessoryloopInputBean");
		IUIFwResponse response = getResponse();
		
		setAccessoryLoopInputBean(loopName, accLoopInputBean);
		response.setForward("success");
	}
	
	
	private final void setAccessoryLoopInputBean(String loopName,BAccessoryLoopInputsConfigurationBean accLoopInputBean) {
		
		BMainAccessoryLoopBean mainLoop=((IMainAccessoryLoopDeviceBean)this.getRequest().getSession().getBean(
		"DeviceConfigBean")).getAccessoryLoop();
		// Cleared first, so the flag is reset even when the lookup or the copy below throws.
		mainLoop.getIsStepModified().setValue(false);
		// The result is used without a null check, so the loop must already exist under loopName.
		BAccessoryLoopBean accLoopBeanTemp=(BAccessoryLoopBean)mainLoop.get(loopName);
		accLoopBeanTemp.setInputs((BAccessoryLoopInputsConfigurationBean)accLoopInputBean.newCopy());
		// Stores back the same loop instance that was just changed in place.
		mainLoop.asComponent().set(loopName, accLoopBeanTemp);
		
	}

}
