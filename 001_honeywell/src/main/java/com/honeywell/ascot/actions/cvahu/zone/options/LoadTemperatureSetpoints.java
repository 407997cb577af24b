/*
 * Prepares the temperature setpoints step for display. It takes the setpoints bean out of the
 * session's device configuration, hands it to the response and forwards to success.
 */
package com.honeywell.ascot.actions.cvahu.zone.options;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BTemperatureSetpointsCfgBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

public class LoadTemperatureSetpoints extends AbstractAction
{
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();

        BCvahuDeviceConfigBean bean = (BCvahuDeviceConfigBean)request.getSession().getBean("DeviceConfigBean");
        BTemperatureSetpointsCfgBean temperatureSetpointsCfgBean = bean.getZoneOptionsCfg().getTemperatureSetpointsCfg();
        // Both flags are cleared so the step opens as unmodified: the step's own flag is replaced
        // with a new BHonBoolean, while the zone options flag is set in place.
        temperatureSetpointsCfgBean.setIsStepModified(new BHonBoolean(false));
        bean.getZoneOptionsCfg().getIsStepModified().setValue(false);
        response.addBean("CvahuTemperatureSetpointsBean", temperatureSetpointsCfgBean);
        response.setForward("success");
    }
}
