/*
 * Handles an edit of the unoccupied valve position during cooling. The new value is first set on
 * the session's device config. A validator then runs with a context map holding that session bean,
 * the request and the step bean's key. Afterwards the field name is added to the session's
 * modified-parameter list, and the request's step bean is returned under "CvahuHCSettingsBean"
 * with a "success" forward.
 */
package com.honeywell.ascot.actions.cvahu.hc.settings;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuHeatCoolCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgClgUnOccValPos;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * This class handles a change of the unoccupied valve position during cooling in the heat and cool settings.
 */
public class OnChangeOfCoolingUnoccValvePos extends AbstractAction
{

	
	public OnChangeOfCoolingUnoccValvePos()
	{
		
	}
	
	public void execute()throws Exception
	{
		
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
			
		BCvahuDeviceConfigBean cvhuDeviceBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
		BHonEnum changedValue = (BHonEnum) request.getBean("ChangedBean");
		// This must run before the validator below, which receives the session bean and would
		// otherwise see the previous valve position.
		cvhuDeviceBean.setParam("heatCoolCfg.clgUnOccValPos", changedValue);

		//Building the context map for the validator
		Map newStepValuesMap = new HashMap();
		newStepValuesMap.put("SessionBean", cvhuDeviceBean);
		newStepValuesMap.put("Request", request);
		// This is the request key of the step bean, passed to the validator alongside the request
		// itself.
		newStepValuesMap.put("StepBeanName", "CvahuHCSettingsBean");
		
		//Calling the validator
		new HeatCoolCfgClgUnOccValPos(newStepValuesMap).valueChanged();
		
		UtilityClass.LOG.trace("HC Settings bean in session(after equipment type has changed): " + cvhuDeviceBean.getHeatCoolCfg());
		((BModifiedParamsBean) session.getBean("ModifiedParamsInfo")).addModifiedParam(
				BCvahuDeviceConfigBean.heatCoolCfg.getName() + '.' + BCvahuHeatCoolCfgBean.unOccValPosDuringClg.getName());

		// The step bean is taken from the request after the validator has run, so whatever state
		// it holds at that point is what the view receives.
		BCvahuHeatCoolCfgBean modifiedBean = (BCvahuHeatCoolCfgBean)request.getBean("CvahuHCSettingsBean");
		
		response.addBean("CvahuHCSettingsBean",modifiedBean );
		response.setForward("success");
	  
		
	}
	
	
}
