/*
 * Handles a change of the Fan Status input source in the digital inputs step. The fan status
 * validator is notified first. The chosen enum is then written into the session's device
 * configuration, and fanStatusInputCfg is recorded in the session's modified-parameters bean. A
 * copy of the enum is set on the request's digital step bean, which is sent back in the response
 * with forward success. A fresh validator then unconfigures shared inputs for the pin now in the
 * session. Any exception prints its trace and forwards to failure.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationFanStatusInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/*
 * This is called when there is a change in the Fan Status input option dropdown in the Digital inputs wizard.
*/
public class OnChangeOfFanStatusInAction extends AbstractAction {

	public void execute() throws Exception {
		
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		
		try{
		 	BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
		 	Map paramsMap = new HashMap();
			paramsMap.put("SessionBean", deviceConfigBean);
			paramsMap.put("Request",request);
			paramsMap.put("StepBeanName", "CvahuDigitalInputsConfigurationBean");
			
			InputsCfgBinaryInputsConfigurationFanStatusInputCfg  inputsValidator = new InputsCfgBinaryInputsConfigurationFanStatusInputCfg (paramsMap);
			// Happens before this action writes ChangedBean into the session, with paramsMap as
			// its only input.
			inputsValidator.valueChanged();
			
			//update session data with the new option selected.
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			String beanRefStr = "inputsCfg.binaryInputsConfiguration";
			  /* Set the Session bean, so that modified status is set */	 	
			deviceConfigBean.setParam(beanRefStr+"."+"fanStatusInputCfg"+"."+"inputSource", changedBean);
			  
			   /* Get the internal/external bean status info, and add this field as modified. */
			BModifiedParamsBean modifiedParamsInfoBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			// Recorded as fanStatusInputCfg, the parent of the inputSource field written to the
			// session.
			modifiedParamsInfoBean.addModifiedParam(beanRefStr+"."+"fanStatusInputCfg");
			
			BCvahuBinaryInputsCfgBean inputsBean = (BCvahuBinaryInputsCfgBean)request.getBean("CvahuDigitalInputsConfigurationBean");
		 	// The path is relative to the binary inputs request bean, and newCopy() keeps that
		 	// bean from sharing the session's ChangedBean instance.
		 	inputsBean.setParam("fanStatusInputCfg"+"."+"inputSource", changedBean.newCopy());
			
		 	
			response.addBean("CvahuDigitalInputsConfigurationBean", inputsBean);
			response.setForward("success");
			  
			UtilityClass.LOG.trace("\n"+"Fan Status in session: " + deviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getFanStatusInputCfg());
			UtilityClass.LOG.trace("\n"+"Fan Status in request/response: " +  inputsBean.getFanStatusInputCfg() );
			// The pin comes from the session after the update. If this call throws, the catch
			// changes the forward from success to failure.
			new InputsCfgBinaryInputsConfigurationFanStatusInputCfg (paramsMap).unconfigureSharedInputs("fanStatusInputCfg",deviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getFanStatusInputCfg().getPin().getValue());
		  }
		  catch(Exception ex){
			  ex.printStackTrace();
			  response.setForward("failure");
		  }
	}
}
