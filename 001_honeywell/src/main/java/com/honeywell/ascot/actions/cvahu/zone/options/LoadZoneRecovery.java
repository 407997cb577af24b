/*
 * Prepares the Recovery step of Zone Options. It takes the recovery configuration from the
 * session's device configuration bean, marks it unmodified, exposes it to the response as
 * CvahuRecoveryBean and forwards to success.
 */
package com.honeywell.ascot.actions.cvahu.zone.options;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BRecoveryCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

public class LoadZoneRecovery extends AbstractAction 
{
	/**
     * Load action for the Recovery step of Zone Options
     */     
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();
        BCvahuDeviceConfigBean bean = (BCvahuDeviceConfigBean)request.getSession().getBean("DeviceConfigBean");
        BRecoveryCfg recoveryCfgBean = bean.getZoneOptionsCfg().getRecoveryCfg();        
        // Only the step's own flag is reset here; unlike LoadTemperatureSetpoints, the zone
        // options flag is left as it is.
        recoveryCfgBean.setIsStepModified(new BHonBoolean(false));
        response.addBean("CvahuRecoveryBean",recoveryCfgBean);
        response.setForward("success");
    }
}
