/*
 * Prepares the configuration step for display: it takes the configuration bean from the session
 * device config bean, clears its step-modified flag, returns it as Configuration and forwards to
 * success.
 */
package com.honeywell.ascot.actions.cvahu.configuration;

import com.honeywell.ascot.beans.BCvahuConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class LoadConfigurationAction extends AbstractAction{

    @Override
    public void execute() throws Exception {
        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();
        IUIFwSession session = request.getSession();
        
        BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        BCvahuConfigurationBean cvahuConfigurationBean = deviceConfigBean.getConfiguration();
        // Reset on every load so the step starts out marked unmodified until a change action runs.
        cvahuConfigurationBean.setIsStepModified(new BHonBoolean(false));
        response.addBean("Configuration", cvahuConfigurationBean);

        response.setForward("success");

    }

}
