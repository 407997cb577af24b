/*
 * Hands the custom sensors bean of the device configuration held in session bean DeviceConfigBean
 * to the view as response bean CustomSensorsBean and forwards to success; it uses the request only
 * to reach the session and changes nothing.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * this action returns the custom sensors bean of the device
 */
public class LoadCustomSensorsAction extends AbstractAction
{

    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();
        IUIFwSession session = request.getSession();
        IDeviceBean deviceConfig = (IDeviceBean) session.getBean("DeviceConfigBean");
        response.addBean("CustomSensorsBean", deviceConfig.getCustomSensors());
        response.setForward("success");
    }
}
