/*
 * Handles an edit of the cooling cycle rate. The changed value posted in the request is written
 * into the session's device config. The field's qualified name is recorded in the session's
 * modified-parameter list. The request's step bean is then returned to the view with a "success"
 * forward.
 */
package com.honeywell.ascot.actions.cvahu.hc.settings;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuHeatCoolCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * 
 * This class handles a change of the cooling cycle rate in the heat and cool settings.
 */
public class OnChangeOfCoolingCycleRate extends AbstractAction
{

	
	public OnChangeOfCoolingCycleRate()
	{
		
	}
	
	public void execute()throws Exception
	{
		
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
			
		BCvahuDeviceConfigBean cvhuDeviceBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
		BHonEnum changedValue = (BHonEnum) request.getBean("ChangedBean");
		// The dotted path addresses the clgCycleRate field inside the heatCoolCfg child of the
		// device config bean.
		cvhuDeviceBean.setParam("heatCoolCfg.clgCycleRate", changedValue);
		
		UtilityClass.LOG.trace("HC Settings bean in session(after equipment type has changed): " + cvhuDeviceBean.getHeatCoolCfg());
		((BModifiedParamsBean) session.getBean("ModifiedParamsInfo")).addModifiedParam(
				BCvahuDeviceConfigBean.heatCoolCfg.getName() + '.' + BCvahuHeatCoolCfgBean.clgCycleRate.getName());

		// The bean sent back is the one posted with the request under "CvahuHCSettingsBean", not
		// the session's heat/cool config.
		BCvahuHeatCoolCfgBean modifiedBean = (BCvahuHeatCoolCfgBean)request.getBean("CvahuHCSettingsBean"); 
		
		response.addBean("CvahuHCSettingsBean",modifiedBean );
		response.setForward("success");
	  
		
	}
	
	
}
