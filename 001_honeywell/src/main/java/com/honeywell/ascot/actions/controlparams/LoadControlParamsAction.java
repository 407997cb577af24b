/*
 * Prepares the control parameters page from the session's DeviceConfigBean. It clears the
 * step-modified flag so that newly opened page data starts as unmodified, and it hands the bean to
 * the response under the name the unload action reads back.
 */
package com.honeywell.ascot.actions.controlparams;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BVavControlParametersBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

@SuppressWarnings({
		"squid:S106"
		})
/**
 * This action is for loading the control parameters page.
 *
 */
public class LoadControlParamsAction extends AbstractAction {
	/**
	 * an override method, which gets invoked by UI framework.
	 */
	public void execute() throws Exception {
		
		IUIFwRequest request = this.getRequest();
		IUIFwResponse response = this.getResponse();
		
		IUIFwSession session=request.getSession();
		BVavDeviceConfigBean vavDeviceConfigBean=(BVavDeviceConfigBean)session.getBean("DeviceConfigBean");
		BVavControlParametersBean controlParamsBean= vavDeviceConfigBean.getControlParameters();
		
		// A new BHonBoolean set to false replaces any earlier flag, so a leftover true from an
		// earlier visit is dropped on every load.
		BHonBoolean flag = new BHonBoolean();
		flag.setValue(false);
		controlParamsBean.setIsStepModified(flag);
		

		// The same object held by the session's device bean is sent, so edits the page makes to it
		// also reach the session copy.
		response.addBean("VavControlParametersBean", controlParamsBean);
		 
		response.setForward("success");
		
	}

}
