/*
 * Builds a BVector mapping keys UI_Custom1, UI_Custom2 and so on to copies of each custom sensor's
 * name, taken from the custom sensors bean of the session's device configuration, and returns it
 * as response bean CustomSensorNames with a success forward.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.BCustomSensorsBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;

/**
 * this action returns the names of the custom sensors
 */
public class GetCustomSensorNames extends AbstractAction
{

    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();
        IUIFwSession session = request.getSession();
        IDeviceBean deviceConfig = (IDeviceBean) session.getBean("DeviceConfigBean");
        BCustomSensorsBean csB = deviceConfig.getCustomSensors();
        
        BVector customSensorNames = new BVector();
        BCustomSensorBean[] csb = csB.getChildren(BCustomSensorBean.class);
        for (int n = 0; n < csb.length; n++)
        {
            if (csb[n] instanceof BCustomSensorBean)
            {
                // Keys come from the child's position: the first child gets UI_Custom1 and the
                // second UI_Custom2, so child order fixes which name goes with which key.
                customSensorNames.add("UI_Custom" + (n + 1), csb[n].getSensorName().newCopy());
            }
        }
        response.addBean("CustomSensorNames", customSensorNames);
        response.setForward("success");
    }
}
