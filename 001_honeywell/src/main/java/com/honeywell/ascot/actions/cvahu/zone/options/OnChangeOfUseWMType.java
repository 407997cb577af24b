/*
 * Handles a change of the useWMStptForOcc choice while the temperature setpoints step is open. The
 * new enum value is written straight into the session's device configuration, and its parameter
 * path is recorded in the session's modified-parameter list. The step's bean from the request is
 * passed on to the response unchanged.
 */
package com.honeywell.ascot.actions.cvahu.zone.options;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuZoneOptionsCfg;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BTemperatureSetpointsCfgBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class OnChangeOfUseWMType extends AbstractAction {

	public void execute() throws Exception {

		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();

		BCvahuDeviceConfigBean devCfgBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
		BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
		
		// Joins the names of the three nested properties with dots, as in A.B.C. The one string
		// then addresses the value in setParam and names it in the modified list.
		String useWMStptForOccParamName = new StringBuffer().append(BCvahuDeviceConfigBean.zoneOptionsCfg.getName()).append('.')
		.append(BCvahuZoneOptionsCfg.temperatureSetpointsCfg.getName()).append('.').append(BTemperatureSetpointsCfgBean.useWMStptForOcc.getName()).toString();
		
		// The session bean changes at once, not through the step's bean, so the value is held even
		// before the step is unloaded.
		devCfgBean.setParam(useWMStptForOccParamName, changedBean);

		
		
		BModifiedParamsBean modifiedParamsInfo = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");

		// Registered under the same dotted path that setParam used.
		modifiedParamsInfo.addModifiedParam(useWMStptForOccParamName);

		/*
         * Pass the wizard bean from the request on to the next step.
         */
		BTemperatureSetpointsCfgBean wizBean = (BTemperatureSetpointsCfgBean)request.getBean("CvahuTemperatureSetpointsBean");
		response.addBean("CvahuTemperatureSetpointsBean", wizBean);
		response.setForward("success");
	}
}
