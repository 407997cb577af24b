/*
 * Handles a change to the change-over relay output assignment. It first runs the change-over relay
 * validator on a map that holds the session bean, the request and the step name. It then stores
 * the request's ChangedBean in the session configuration, records that path as modified, and puts
 * a copy into the request's Outputs bean, which goes back to the UI. Any exception prints its
 * stack trace and forwards to failure.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgChangeOverRelayOutputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfCOROutAction extends AbstractAction
{
	@Override
	public void execute() throws Exception 
	{	
		IUIFwRequest request = null;
		IUIFwSession session = null;
		IUIFwResponse response = null;
		
		request = this.getRequest();
		session = request.getSession();
		response = this.getResponse();
		
		try 
		{
			BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
				
				// add the currently selected object to the bean so the validation can get it
				
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("SessionBean", sessionBean);
				map.put("Request", request);
				map.put("StepBeanName","Outputs");
				OutputsCfgChangeOverRelayOutputCfg outChangeOverRelay = new OutputsCfgChangeOverRelayOutputCfg(map);
				// Validation runs before anything is written, so if the validator throws, the
				// session assignment is left unchanged and the forward is failure.
				outChangeOverRelay.valueChanged();
				
				//change relay output - updating session
				BHonEnum changeOverRelayOutput = (BHonEnum)request.getBean("ChangedBean");
				sessionBean.setParam("outputsCfg.changeOverRelayOutputCfg.outputAssignment",changeOverRelayOutput);
				BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
				modifiedParamsBean.addModifiedParam("outputsCfg.changeOverRelayOutputCfg.outputAssignment");
				
				// update the output cfg bean
				BCvahuOutputsConfigurationBean outputsConfigBean = (BCvahuOutputsConfigurationBean)request.getBean("Outputs");
				outputsConfigBean.setParam("changeOverRelayOutputCfg.outputAssignment", changeOverRelayOutput.newCopy());
				
				response.addBean("Outputs",outputsConfigBean);
				// The digital inputs bean is passed through from the request rather than read from
				// the session's inputs configuration.
				response.addBean("CvahuDigitalInputsConfigurationBean", request.getBean("CvahuDigitalInputsConfigurationBean"));
				response.setForward("success");
				
				// These traces run after the forward is set and log the stored value from the
				// session and from the response side by side.
				UtilityClass.LOG.trace("Change over relay output in session: "+sessionBean.getOutputsCfg().getChangeOverRelayOutputCfg());
				UtilityClass.LOG.trace("Change over relay output in request/response: "+outputsConfigBean.getChangeOverRelayOutputCfg());				
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			response.setForward("failure");	
		}
	}
}
