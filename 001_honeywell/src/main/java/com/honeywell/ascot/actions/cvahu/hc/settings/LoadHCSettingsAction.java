/*
 * Prepares the heating and cooling step for display. It takes the heat/cool config held inside the
 * session's device config bean and clears its step-modified flag. It then publishes that object
 * under "CvahuHCSettingsBean", the key the change actions read back from the request, and forwards
 * to "success".
 */
package com.honeywell.ascot.actions.cvahu.hc.settings;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuHeatCoolCfgBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

/**
 * 
 * This class loads the Heating and Cooling Settings into the Wizard.
 */
public class LoadHCSettingsAction extends AbstractAction
{
	
	public LoadHCSettingsAction()
	{
		
	}
	
	public void execute() throws Exception
	{
		IUIFwRequest request  = getRequest();
		IUIFwResponse response  = getResponse();
		
		BCvahuDeviceConfigBean cvhuDeviceBean = (BCvahuDeviceConfigBean) request.getSession().getBean("DeviceConfigBean");
		
		BCvahuHeatCoolCfgBean hcSettingsBean = cvhuDeviceBean.getHeatCoolCfg();
		
		//Resetting isStepModified to false
		hcSettingsBean.setIsStepModified(new BHonBoolean(false));
		
		response.addBean("CvahuHCSettingsBean", hcSettingsBean);
		response.setForward("success");
	}
	
	
}
