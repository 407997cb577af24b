package com.honeywell.ascot.actions.configuration;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BVavConfigurationBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

/**
 * This is Load configuration Action Class.This will be invoked when
 * configuration wizard page is loaded.It will read configuration bean from the
 * session object and add it to the response in order to display values in the
 * page. It will also set the isStepModified flag to false whenever wizard is
 * loaded.
 * 
 */
public class LoadConfigurationAction extends AbstractAction {
	/**
	 * Extracts VavconfigurationBean from session and adds it to the response so
	 * that all the values inside VAVConfigurationation bean will be forwarded
	 * to the the configuration pane and displayed in the screen. Also set the
	 * isStepModified is set to false.
	 */
	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwResponse response = getResponse();

		BVavDeviceConfigBean baseConfiguration = (BVavDeviceConfigBean) request
				.getSession().getBean("DeviceConfigBean");
		// The configuration bean is the one held in the session's device bean, so the flag reset
		// below changes the session state itself.
		BVavConfigurationBean vavConfiguration = baseConfiguration
				.getConfiguration();
		// A new boolean bean replaces the previous one, so every load of the page starts with the
		// step marked unmodified.
		BHonBoolean isStepModified = new BHonBoolean();
		isStepModified.setValue(false);
		vavConfiguration.setIsStepModified(isStepModified);

		// The page reads its values from this response bean, and the forward is always "success".
		response.addBean("VavConfigurationBean", vavConfiguration);
		response.setForward("success");
	}
}
