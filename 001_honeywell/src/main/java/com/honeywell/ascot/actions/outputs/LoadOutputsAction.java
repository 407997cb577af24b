/*
 * Prepares the outputs page. It takes the outputs bean from the session DeviceConfigBean, clears
 * its step-modified and custom-wiring flags, and hands it to the response under
 * VavOutputsConfigurationBean.
 */
package com.honeywell.ascot.actions.outputs;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavOutputsConfigurationBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class LoadOutputsAction extends AbstractAction {

	public LoadOutputsAction() {
	}

	public void execute() throws Exception {
		IUIFwSession session = getRequest().getSession();

		IUIFwResponse response = getResponse();

		BVavDeviceConfigBean devconfig = (BVavDeviceConfigBean) session.getBean("DeviceConfigBean");

		BVavOutputsConfigurationBean outBean = devconfig.getOutputs();
		
		// isStepModified is replaced with a new BHonBoolean set to false, while the custom-wiring
		// flag is cleared on its existing object.
		BHonBoolean isStepModified = new BHonBoolean();
		isStepModified.setValue(false);
		outBean.setIsStepModified(isStepModified);
		outBean.getIsCustomWiringStepModified().setValue(false);
		response.addBean("VavOutputsConfigurationBean", outBean);	
		
		response.setForward("success");

	}

}
