package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgAuxPulseOn;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles a change to the aux pulse on output assignment, using the same steps as the other aux
 * actions.
 */
public class OnChangeOfAuxPulseOnAction extends AbstractAction {
	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();

		try{
			/**Fetching the Session Bean**/
			BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");		   
		
	        /** Setting the session bean and request object to be used for validation **/
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("SessionBean",sessionBean);
			map.put("Request",request);
			map.put("StepBeanName","Outputs");
			
			/** Calling the aux pulse on validation **/
			
			OutputsCfgAuxPulseOn outputsCfgAuxPulseOn = new OutputsCfgAuxPulseOn(map);
			// Validation runs before the session write, so the session is not updated when it
			// throws.
			outputsCfgAuxPulseOn.onFieldChange(); 
			
			/** Getting the new changed bean **/
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");			
			
			/** Updating the session bean and modified parameter bean **/
			sessionBean.setParam("outputsCfg.auxPulseOn.outputAssignment", (BHonEnum)request.getBean("ChangedBean"));
			BModifiedParamsBean modifiedParamBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			// The modified key is spelled "outputAssignment", the same as the session
			// path above.
			modifiedParamBean.addModifiedParam("outputsCfg.auxPulseOn.outputAssignment");
			
			/** Fetching the request bean and setting the changed bean name to it and sending the response to UI **/
			BCvahuOutputsConfigurationBean bean = (BCvahuOutputsConfigurationBean)request.getBean("Outputs");
			// A copy goes to the step bean so it does not share the enum with the session.
			bean.setParam("auxPulseOn.outputAssignment", changedBean.newCopy());
			response.addBean("Outputs", bean);
			response.addBean("CvahuDigitalInputsConfigurationBean",sessionBean.getInputsCfg().getBinaryInputsConfiguration());
			response.setForward("success");
		}
		catch(Exception e)
		{
			// Any exception leads to the "failure" forward.
			e.printStackTrace();
			response.setForward("failure");				
		}
	}
}
