/*
 * Looks up one custom sensor by the string in request bean CustomSensorIDName and returns it as
 * response bean CustomSensorBean with a success forward.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavCustomSensorsBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * this action returns the custom sensor bean named in the request
 */
public class LoadCustomSensorAction extends AbstractAction
{

    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();
        IUIFwSession session = request.getSession();
        IDeviceBean deviceConfig = (IDeviceBean) session.getBean("DeviceConfigBean");
        BHonString customSensorIDName = (BHonString) request.getBean("CustomSensorIDName");
        // The device's custom sensors bean is cast to BVavCustomSensorsBean, so the cast fails
        // unless the session holds a VAV configuration; getCustomSensor resolves the name.
        response.addBean("CustomSensorBean", ((BVavCustomSensorsBean) deviceConfig.getCustomSensors())
                .getCustomSensor(customSensorIDName.getValue()));
        response.setForward("success");
    }
}
