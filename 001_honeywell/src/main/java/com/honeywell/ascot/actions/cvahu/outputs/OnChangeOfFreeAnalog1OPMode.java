/*
 * Handles a change to free analog output 1's analog output mode, whose outputsCfg-relative name
 * comes in the request. It stores the changed enum in the session device bean under that name and
 * then runs the matching validator's valueChanged. It copies the value into the request's Outputs
 * bean and returns that bean with the request's digital inputs bean. It needs "ChangedBean" (a
 * BHonEnum) and "ChangedBeanName" (a BHonString) in the request. No parameter is recorded as
 * modified.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1AnalogOutputSettingsAnalogOpMode;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfFreeAnalog1OPMode extends AbstractAction{


	public void execute() throws Exception {
	    IUIFwRequest request = getRequest();
		
	    IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		
		try{	
			BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			
			// ChangedBeanName is a dotted path below the outputs configuration and is used without
			// validation.
			BHonString beanName = (BHonString)request.getBean("ChangedBeanName");
			 
			StringBuffer beanRef = new StringBuffer();
			beanRef.append(BCvahuDeviceConfigBean.outputsCfg.getName());
			beanRef.append('.');
			// For a name "x.y" this builds "<outputsCfg name>.x.y" for the session bean.
			beanRef.append(beanName.getValue());
			// Written before the validator is constructed, so the device bean it receives already
			// carries the new mode.
			deviceConfigBean.setParam(beanRef.toString(), changedBean);

	        Map objects = new HashMap();
	        
	        objects.put("SessionBean", deviceConfigBean);
	        objects.put("Request", request);
	        objects.put("StepBeanName", "Outputs");
	        OutputsCfgFreeAnalogOutput1AnalogOutputSettingsAnalogOpMode out = new OutputsCfgFreeAnalogOutput1AnalogOutputSettingsAnalogOpMode(objects);

	        out.valueChanged();

	        BCvahuOutputsConfigurationBean outputs = (BCvahuOutputsConfigurationBean)request.getBean("Outputs");
	        // The Outputs bean uses the bare name without the outputsCfg prefix and receives a
	        // newCopy() of the enum.
	        outputs.setParam(beanName.getValue(), changedBean.newCopy());
			response.addBean("Outputs", outputs);
			// The digital inputs bean is passed through from the request as it arrived.
			response.addBean("CvahuDigitalInputsConfigurationBean", request.getBean("CvahuDigitalInputsConfigurationBean"));
			response.setForward("success");				
			// Traces both values, read back by the same paths used to store them.
			UtilityClass.LOG.trace(beanName.getValue() + " in the session: " + deviceConfigBean.getParam(beanRef.toString()));
			UtilityClass.LOG.trace(beanName.getValue() + " in the response: " + outputs.getParam(beanName.getValue()));
		}catch( Exception e ){
			// A failure after the session write leaves that write in place.
			e.printStackTrace();
			response.setForward( "failure" );
		}
		
			}

}
