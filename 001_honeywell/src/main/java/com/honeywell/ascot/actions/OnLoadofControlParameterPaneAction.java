/*
 * Loads the control-parameter pane for one accessory loop. After the inherited load has run, it
 * looks up the loop named by the request's ChangedBean string. It publishes that loop's control
 * parameters as AccessoryloopControlParamBean and clears the main accessory loop's step-modified
 * flag.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IMainAccessoryLoopDeviceBean;
import com.honeywell.generic.ui.framework.IUIFwResponse;

public class OnLoadofControlParameterPaneAction extends LoadAccessoryLoopAction {

	@Override
	public void execute() {
		IUIFwResponse response = this.getResponse();
		
		try{
		super.execute();
		BHonString changedBeanName = (BHonString) this.getRequest().getBean("ChangedBean");
		String loopName = changedBeanName.getValue();
		
		BAccessoryLoopBean accLoopBean = getAccessoryLoopBean(loopName);
		BMainAccessoryLoopBean mainLoop = ((IMainAccessoryLoopDeviceBean)this.getSession().getBean( "DeviceConfigBean" )).getAccessoryLoop();
		mainLoop.getIsStepModified().setValue(false);
		response.addBean("AccessoryloopControlParamBean", accLoopBean.getControlParameters());
		response.setForward("success");
		}
		catch(Exception e)
		{
			// A failure is printed but still forwards to "success", so the pane is opened either
			// way.
			e.printStackTrace();
			response.setForward("success");
		}

	}

}
