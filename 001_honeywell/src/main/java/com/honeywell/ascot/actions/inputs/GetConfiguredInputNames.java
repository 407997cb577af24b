/*
 * Publishes a BVector of every input's display name, keyed by the input bean's own name, as
 * response bean InputNames and forwards to success.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;

/**
 * this action returns the names of configured inputs.
 */
public class GetConfiguredInputNames extends AbstractAction
{

    public void execute() throws Exception
    {
	IUIFwRequest request = getRequest();
	IUIFwResponse response = getResponse();
	IUIFwSession session = request.getSession();
	IDeviceBean deviceConfig = (IDeviceBean) session
		.getBean("DeviceConfigBean");
	BInputsConfigurationBean inputsConfig = deviceConfig
		.getInputsConfigurationBean();
	BVector inputNames = new BVector();
	BInputBean bean;
	// Indexes upward from zero until getInput returns null, so the list ends at the first missing
	// index.
	for (int i = 0; (bean = inputsConfig.getInput(i)) != null; i++) {
	    // Adds newCopy of each input name rather than the object held by the input bean.
	    inputNames.add(bean.getName(), bean.getInputName().newCopy());
	}
	response.addBean("InputNames", inputNames);
	response.setForward("success");
    }
}
