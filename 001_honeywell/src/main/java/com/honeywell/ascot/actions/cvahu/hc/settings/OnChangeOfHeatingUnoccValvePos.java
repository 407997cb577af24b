/*
 * Handles an edit of the unoccupied valve position during heating. The new value is set on the
 * session's device config first. A validator is then called with a context map of that session
 * bean, the request and the step bean's key. After that, the field name is added to the session's
 * modified-parameter list, and the request's step bean is returned under "CvahuHCSettingsBean"
 * with a "success" forward.
 */
package com.honeywell.ascot.actions.cvahu.hc.settings;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuHeatCoolCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgHtgUnOccValPos;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * This class handles a change of the unoccupied valve position during heating in the heat and cool settings.
 */
public class OnChangeOfHeatingUnoccValvePos extends AbstractAction
{

	
	public OnChangeOfHeatingUnoccValvePos()
	{
		
	}
	
	public void execute()throws Exception
	{
		
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
			
		BCvahuDeviceConfigBean cvhuDeviceBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
		BHonEnum changedValue = (BHonEnum) request.getBean("ChangedBean");
		// This has to precede the validator call, since the validator is handed the session bean
		// and must see the new heating valve position.
		cvhuDeviceBean.setParam("heatCoolCfg.htgUnOccValPos", changedValue);
		
		//Building the context map for the validator
		Map newStepValuesMap = new HashMap();
		newStepValuesMap.put("SessionBean", cvhuDeviceBean);
		newStepValuesMap.put("Request", request);
		// This names the key under which the step bean sits in the request, handed to the
		// validator together with the request.
		newStepValuesMap.put("StepBeanName", "CvahuHCSettingsBean");
		
		//Calling the validator
		new HeatCoolCfgHtgUnOccValPos(newStepValuesMap).valueChanged();
		
		UtilityClass.LOG.trace("HC Settings bean in session(after equipment type has changed): " + cvhuDeviceBean.getHeatCoolCfg());
		((BModifiedParamsBean) session.getBean("ModifiedParamsInfo")).addModifiedParam(
				BCvahuDeviceConfigBean.heatCoolCfg.getName() + '.' + BCvahuHeatCoolCfgBean.unOccValPosDuringHtg.getName());

		// The step bean is read from the request only after the validator has run, so the view
		// receives its state as of that point.
		BCvahuHeatCoolCfgBean modifiedBean = (BCvahuHeatCoolCfgBean)request.getBean("CvahuHCSettingsBean");
		
		response.addBean("CvahuHCSettingsBean",modifiedBean );
		response.setForward("success");
	  
		
	}
	
	
}
