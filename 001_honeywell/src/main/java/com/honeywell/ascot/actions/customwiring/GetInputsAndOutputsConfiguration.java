package com.honeywell.ascot.actions.customwiring;

import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * This action is for fetching inputs and outputs specific to it's type. 
 *
 */
@SuppressWarnings({
		"squid:S1148",
		"squid:S106"})
public class GetInputsAndOutputsConfiguration extends AbstractAction {
	/** This is an overriden method and this method is invoked from UI Fw */
	public void execute() throws Exception {
		IUIFwRequest request = this.getRequest();
		IUIFwResponse response = this.getResponse();

		// Any failure, including a missing session bean or a wrong type, gives a "failure"
		// forward.
		try {
			// Getting DeviceConfigBean from sesssion
			IUIFwSession uiFwSession = request.getSession();

			IDeviceBean deviceConfigBean = (IDeviceBean) uiFwSession
					.getBean("DeviceConfigBean");

			// The same session device bean is returned under a lowercase key.
			response.addBean("deviceConfigBean", deviceConfigBean);
			response.setForward("success");

		} catch (Exception e) {
			response.setForward("failure");
			e.printStackTrace();
		}

	}
}
