/*
 * Saves an edited accessory loop back into the session. The loop named by ChangedBean, inside the
 * DeviceConfigBean's main accessory loop, is replaced with the newCopy result of the request's
 * AccessoryLoopBean. The step-modified flag is then cleared.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IMainAccessoryLoopDeviceBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

public class OnUnloadofAccessoryLoop extends AbstractAction {

	@Override
	public void execute() {
		BHonString changedBeanName = (BHonString) this.getRequest().getBean("ChangedBean");
		IUIFwRequest request  = this.getRequest();
		IUIFwResponse response= this.getResponse();
		
		 BAccessoryLoopBean accLoopBean=(BAccessoryLoopBean) request.getBean("AccessoryLoopBean");
		 setAccessoryLoopBean(changedBeanName,accLoopBean);
		 response.setForward("success");

	}
	
	/**
	 * set AccessoryLoop bean.
	 * 
	 * @param loopName - the name of the AccessoryLoop Bean
	 * @param accLoopBean
	 *           
	 */
	
	protected void setAccessoryLoopBean(BHonString loopName,
			BAccessoryLoopBean accLoopBean) {

		BMainAccessoryLoopBean mainLoop = ((IMainAccessoryLoopDeviceBean)this.getRequest().getSession().getBean(
				"DeviceConfigBean")).getAccessoryLoop();
		// Only a name already present in the main loop is replaced. An unknown name leaves the
		// loops unchanged, but the flag below is still cleared.
		if (mainLoop.get((loopName.getValue())) != null) {
			// The copy is stored rather than the request's bean itself.
			BAccessoryLoopBean temp = (BAccessoryLoopBean) accLoopBean
					.newCopy();
			mainLoop.set((loopName.getValue()), temp);
		}
		mainLoop.getIsStepModified().setValue(false);

	}


}
