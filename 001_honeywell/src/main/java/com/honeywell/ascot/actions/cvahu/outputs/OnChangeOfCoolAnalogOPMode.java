/*
 * Handles a change to an outputs field whose name arrives in the request's ChangedBeanName. It
 * writes the new value into the session under the outputsCfg path for that name and then runs the
 * analog op mode validator. It sets a copy of the value on the request's Outputs bean and returns
 * both beans to the UI. Exceptions print a stack trace and forward to failure.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpMode;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfCoolAnalogOPMode extends AbstractAction
{
	public void execute() throws Exception {
		
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		
		try 
		{
			BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
			
			//Set the session bean.
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			BHonString changedBeanNameObj = (BHonString)request.getBean("ChangedBeanName");
			// The session is updated before the validator runs, so validation sees the new value;
			// if validation then throws, the value stays stored while the forward is failure.
			sessionBean.setParam(BCvahuDeviceConfigBean.outputsCfg.getName()+"."+changedBeanNameObj.getValue(),changedBean);

			// run the analog op mode validation
			Map<String,Object> map = new HashMap<String,Object>();			
			map.put("SessionBean",sessionBean);
			map.put("Request",request);
			map.put("StepBeanName","Outputs");
			OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpMode outputsCfgAnalogOpModeValidator = new OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpMode(map);
			outputsCfgAnalogOpModeValidator.valueChanged();			
			
			BCvahuOutputsConfigurationBean outputsConfiguration = (BCvahuOutputsConfigurationBean)request.getBean("Outputs");
			// update the output configuration bean
			outputsConfiguration.setParam(changedBeanNameObj.getValue(),changedBean.newCopy());
			
			// The digital inputs bean is taken from the request as sent, not from the session.
			response.addBean("CvahuDigitalInputsConfigurationBean", request.getBean("CvahuDigitalInputsConfigurationBean"));
			response.addBean("Outputs", outputsConfiguration);
			response.setForward("success");
			
			// The lookup rebuilds the same outputsCfg key used above, so the two traces show
			// whether the session and the response hold matching values.
			UtilityClass.LOG.trace(changedBeanNameObj.getValue()+" in the session: "+sessionBean.getParam(BCvahuDeviceConfigBean.outputsCfg.getName()+"."+changedBeanNameObj.getValue()));
			UtilityClass.LOG.trace(changedBeanNameObj.getValue()+" in the response: "+outputsConfiguration.getParam(changedBeanNameObj.getValue()));						
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			response.setForward("failure");	
		}
	}
}
