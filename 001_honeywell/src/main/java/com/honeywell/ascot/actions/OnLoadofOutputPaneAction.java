/*
 * Loads the output pane for one accessory loop. After the inherited load, it looks up the loop
 * named by the ChangedBean string and publishes its outputs as AccessoryloopOutputBean. It then
 * clears the main accessory loop's step-modified flag.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IMainAccessoryLoopDeviceBean;
import com.honeywell.generic.ui.framework.IUIFwResponse;

public class OnLoadofOutputPaneAction extends LoadAccessoryLoopAction {

	@Override
	public void execute() {
		IUIFwResponse response = this.getResponse();
		try{
		super.execute();
		BHonString changedBeanName = (BHonString) this.getRequest().getBean(
				"ChangedBean");
		String loopName = changedBeanName.getValue();
		BAccessoryLoopBean accLoopBean = getAccessoryLoopBean(loopName);
		response.addBean("AccessoryloopOutputBean", accLoopBean.getOutputs());
		BMainAccessoryLoopBean mainLoop = ((IMainAccessoryLoopDeviceBean)this.getSession().getBean( "DeviceConfigBean" )).getAccessoryLoop();
		mainLoop.getIsStepModified().setValue(false);
		response.setForward("success");
		}
		catch(Exception e)
		{
			// Unlike the input and control-parameter panes, a failure here forwards to "failure",
			// and the exception is not printed.
			response.setForward("failure");
		}


	}
}
