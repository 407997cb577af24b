/*
 * Loads the setpoint pane for one accessory loop. After the inherited load, it looks up the loop
 * named by ChangedBean and publishes its setpoints as AccessoryloopSetPointBean. It then clears
 * the step-modified flag on the session's main accessory loop.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IMainAccessoryLoopDeviceBean;
import com.honeywell.generic.ui.framework.IUIFwResponse;

public class OnLoadofSetPointPaneAction extends LoadAccessoryLoopAction {

	@Override
	public void execute() {
		IUIFwResponse response = this.getResponse();
		
		try{
		super.execute();
		BHonString changedBeanName = (BHonString) this.getRequest().getBean("ChangedBean");
		String loopName = changedBeanName.getValue();
		BAccessoryLoopBean accLoopBean = getAccessoryLoopBean(loopName);
		
		response.addBean("AccessoryloopSetPointBean", accLoopBean.getSetPoints());
		
		BMainAccessoryLoopBean mainLoop = ((IMainAccessoryLoopDeviceBean)this.getSession().getBean( "DeviceConfigBean" )).getAccessoryLoop();
		mainLoop.getIsStepModified().setValue(false);
		response.setForward("success");
		
		}
		catch(Exception e)
		{
			// A failure is printed and forwards to "failure", the same as the output pane and
			// unlike the input pane.
			e.printStackTrace();
			response.setForward("failure");
		}
	}
}
