/*
 * Handles a change to an economizer analog output mode whose outputsCfg-relative name arrives in
 * the request. It writes the changed enum into the session device bean under that name and then
 * runs the matching validator's valueChanged. It copies the value into the request's Outputs bean
 * and returns that bean together with the request's digital inputs bean. It needs "ChangedBean" (a
 * BHonEnum) and "ChangedBeanName" (a BHonString) in the request. Unlike the output assignment
 * actions, it records nothing in the modified-parameters bean.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpMode;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfEconoAnalogOPMode extends AbstractAction{

	public void execute() throws Exception {
	    IUIFwRequest request = getRequest();
		
	    IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		try{	
			BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			// ChangedBeanName holds a dotted path relative to the outputs configuration; it is
			// used as given, without any check.
			BHonString beanName = (BHonString)request.getBean("ChangedBeanName");
			 
			StringBuffer beanRef = new StringBuffer();
			beanRef.append(BCvahuDeviceConfigBean.outputsCfg.getName());
			beanRef.append('.');
			// For a name "x.y" the session path becomes "<outputsCfg name>.x.y".
			beanRef.append(beanName.getValue());
			// The session is updated before the validator is built, so the device bean the
			// validator receives already holds the new mode.
			deviceConfigBean.setParam(beanRef.toString(), changedBean);

	        Map objects = new HashMap();
	        
	        objects.put("SessionBean", deviceConfigBean);
	        objects.put("Request", request);
	        objects.put("StepBeanName", "Outputs");
	        OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpMode out = new OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpMode(objects);

	        out.valueChanged();

	        BCvahuOutputsConfigurationBean outputs = (BCvahuOutputsConfigurationBean)request.getBean("Outputs");
	        // The Outputs bean takes the bare name, without the outputsCfg prefix that the session
	        // path needs, and receives a newCopy() of the enum.
	        outputs.setParam(beanName.getValue(), changedBean.newCopy());
            // Passes the request's digital inputs bean through unchanged rather than reading it
            // from the session.
            response.addBean("CvahuDigitalInputsConfigurationBean", request.getBean("CvahuDigitalInputsConfigurationBean"));
			response.addBean("Outputs", outputs);
			response.setForward("success");				
			// Reads both values back by the same paths to trace what was actually stored on each
			// side.
			UtilityClass.LOG.trace(beanName.getValue() + " in the session: " + deviceConfigBean.getParam(beanRef.toString()));
			UtilityClass.LOG.trace(beanName.getValue() + " in the response: " + outputs.getParam(beanName.getValue()));
		}catch( Exception e ){
			// The session write above is not undone when a later step throws.
			e.printStackTrace();
			response.setForward( "failure" );
		}
		
			}

}
