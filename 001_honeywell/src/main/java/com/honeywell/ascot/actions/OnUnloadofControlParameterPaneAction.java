/*
 * Commits the control-parameter pane. The request's AccessoryloopControlParamBean, the key that
 * OnLoadofControlParameterPaneAction publishes, is copied into the session loop named by
 * ChangedBean. The loop is then stored back under that same name in the DeviceConfigBean's main
 * accessory loop.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IMainAccessoryLoopDeviceBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

public class OnUnloadofControlParameterPaneAction extends AbstractAction {

	@Override
	public void execute() throws Exception {

		IUIFwRequest request  = this.getRequest();
		BHonString bChangedBean=(BHonString) request.getBean("ChangedBean");
		String loopName=bChangedBean.getValue();
		BAccessoryLoopControlParamsBean accLoopControlParamBean =(BAccessoryLoopControlParamsBean)request.getBean("AccessoryloopControlParamBean");

		IUIFwResponse response = this.getResponse();
		setAccessoryLoopControlParamBean(loopName, accLoopControlParamBean);
		response.setForward("success");

	}
	
	private final void setAccessoryLoopControlParamBean(String loopName,BAccessoryLoopControlParamsBean accLoopControlParamBean) {
		
		BMainAccessoryLoopBean accessoryLoop=((IMainAccessoryLoopDeviceBean)this.getRequest().getSession().getBean(
		"DeviceConfigBean")).getAccessoryLoop();
		// Cleared before the lookup, so the flag is reset even if the lookup or the copy below
		// throws.
		accessoryLoop.getIsStepModified().setValue(false);
		// The result is used without a null check, so a loop must already exist under loopName.
		BAccessoryLoopBean accLoopBeanTemp=(BAccessoryLoopBean)accessoryLoop.get(loopName);
		accLoopBeanTemp.setControlParameters((BAccessoryLoopControlParamsBean)accLoopControlParamBean.newCopy());
		// Unlike the input, output and setpoint unload actions, this one stores a newCopy of the
		// whole loop rather than the instance it just changed.
		accessoryLoop.asComponent().set(loopName, accLoopBeanTemp.newCopy());
	}
	





}
