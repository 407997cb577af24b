/*
 * Prepares the digital inputs wizard step. It walks from the session's DeviceConfigBean to the
 * binary inputs configuration, sets both of its step-modified flags to false, and returns that
 * object under CvahuDigitalInputsConfigurationBean, the step bean name the digital change actions
 * use.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class LoadDigitalInputsAction extends AbstractAction{
	public void execute() throws Exception {
		
		IUIFwRequest request = getRequest();
		IUIFwResponse response = getResponse();
		IUIFwSession session = request.getSession();
		
		BCvahuDeviceConfigBean sessData1 = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
		BCvahuInputsConfigurationBean inputsConfigBean = sessData1.getInputsCfg();
		BCvahuBinaryInputsCfgBean binaryInputsCfgBean = inputsConfigBean.getBinaryInputsConfiguration();
		
		binaryInputsCfgBean.setIsStepModified(new BHonBoolean(false));
		binaryInputsCfgBean.setIsCustomWiringStepModified(new BHonBoolean(false));
		// The bean added here is the object obtained from the session's configuration, not a new
		// instance, and the forward is always success.
		response.addBean("CvahuDigitalInputsConfigurationBean", binaryInputsCfgBean);
		response.setForward("success");
	}
}
