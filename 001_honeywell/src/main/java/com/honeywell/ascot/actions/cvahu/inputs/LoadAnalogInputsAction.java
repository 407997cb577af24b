/*
 * Prepares the analog inputs wizard step. It takes the modulating inputs configuration from the
 * session's DeviceConfigBean, clears its two step-modified flags, and returns it to the view under
 * the step bean name that the analog change actions later read back from the request.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class LoadAnalogInputsAction extends AbstractAction{
	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwResponse response = getResponse();
		IUIFwSession session = request.getSession();
		
		BCvahuDeviceConfigBean sessData1 = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
		BCvahuInputsConfigurationBean inputsConfigBean = sessData1.getInputsCfg();
		BCvahuModulatingInputsCfgBean modulatingInputsCfgBean = inputsConfigBean.getModulatingInputsConfiguration();
		
		// Both flags are set to false on every load, even if the step was changed during an
		// earlier visit.
		modulatingInputsCfgBean.setIsStepModified(new BHonBoolean(false));
		modulatingInputsCfgBean.setIsCustomWiringStepModified(new BHonBoolean(false));
		response.addBean("CvahuAnalogInputsConfigurationBean", modulatingInputsCfgBean);
		response.setForward("success");
	}
}
