/*
 * Loads the input pane for one accessory loop. After the inherited load, it looks up the loop
 * named by the request's ChangedBean string and publishes its inputs as AccessoryloopInputBean. It
 * then clears the step-modified flag on the session's main accessory loop.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IMainAccessoryLoopDeviceBean;
import com.honeywell.generic.ui.framework.IUIFwResponse;

public class OnLoadofInputPaneAction extends LoadAccessoryLoopAction {

	@Override
	public void execute() {
		IUIFwResponse response = this.getResponse();
		
		try{
		super.execute();
		BHonString changedBeanName = (BHonString) this.getRequest().getBean("ChangedBean");
		String loopName = changedBeanName.getValue();
		BAccessoryLoopBean accLoopBean = getAccessoryLoopBean(loopName);
		response.addBean("AccessoryloopInputBean", accLoopBean.getInputs());
		BMainAccessoryLoopBean mainLoop = ((IMainAccessoryLoopDeviceBean)this.getSession().getBean( "DeviceConfigBean" )).getAccessoryLoop();
		mainLoop.getIsStepModified().setValue(false);
		response.setForward("success");
		}
		catch(Exception e)
		{
			// As in the control-parameter pane, a failure is printed and still forwards to
			// "success".
			e.printStackTrace();
			response.setForward("success");
		}
	}

}
