/*
 * Returns the inputs configuration bean of the device configuration held in session bean
 * DeviceConfigBean as response bean InputsConfigurationBean and forwards to success, going through
 * the IDeviceBean interface rather than a concrete device class.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class LoadInputAction extends AbstractAction
{

    public void execute() throws Exception
    {
        
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();       
        
        IUIFwResponse response = getResponse();
        
        IDeviceBean deviceConfig = (IDeviceBean) session.getBean("DeviceConfigBean");
        response.addBean("InputsConfigurationBean",deviceConfig.getInputsConfigurationBean()); 
        response.setForward("success");
    }

}
