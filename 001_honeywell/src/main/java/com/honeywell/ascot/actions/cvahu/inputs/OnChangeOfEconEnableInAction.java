/*
 * Handles a change of the Economizer Enable input source in the digital inputs step. The econ
 * enable validator runs valueChanged first. Then the selected enum is stored in the session at
 * econEnableInputCfg.inputSource, and the econEnableInputCfg field is added to the session's
 * modified-parameters bean. A copy is set on the request's digital step bean, which is returned
 * under the same name with forward success. After logging, a new validator unconfigures shared
 * inputs for the pin the session's econEnableInputCfg now reports. Any exception prints a trace
 * and forwards to failure.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationEconEnableInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/*
 * This is called when there is a change in the Economizer Enable input option dropdown in the Digital inputs wizard.
*/
public class OnChangeOfEconEnableInAction extends AbstractAction {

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
			
			InputsCfgBinaryInputsConfigurationEconEnableInputCfg  inputsValidator = new InputsCfgBinaryInputsConfigurationEconEnableInputCfg (paramsMap);
			// Invoked before ChangedBean is stored in the session by this action, and it receives
			// only the session bean, request and step bean name.
			inputsValidator.valueChanged();
			
			//update session data with the new option selected.
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			String beanRefStr = "inputsCfg.binaryInputsConfiguration";
			  // Set the Session bean, so that modified status is set 	
			deviceConfigBean.setParam(beanRefStr+"."+"econEnableInputCfg"+"."+"inputSource", changedBean);
			  
			   // Get the internal/external bean status info, and add this field as modified.
			BModifiedParamsBean modifiedParamsInfoBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			// The entry names the parent configuration, econEnableInputCfg, one level above the
			// inputSource value set in the session.
			modifiedParamsInfoBean.addModifiedParam(beanRefStr+"."+"econEnableInputCfg");
			
			BCvahuBinaryInputsCfgBean inputsBean = (BCvahuBinaryInputsCfgBean)request.getBean("CvahuDigitalInputsConfigurationBean");
		 	// Relative path on the binary inputs request bean. newCopy() keeps it from sharing the
		 	// ChangedBean instance stored in the session.
		 	inputsBean.setParam("econEnableInputCfg"+"."+"inputSource", changedBean.newCopy());
			
		 	
			response.addBean("CvahuDigitalInputsConfigurationBean", inputsBean);
			response.setForward("success");
			  
			UtilityClass.LOG.trace("\n"+"Economizer Enable in session: " + deviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getEconEnableInputCfg());
			UtilityClass.LOG.trace("\n"+"Economizer Enable in request/response: " +  inputsBean.getEconEnableInputCfg() );
			// Depends on the session update above, since the pin is read from the session
			// afterwards. If it throws, failure overwrites the success forward already set.
			new InputsCfgBinaryInputsConfigurationEconEnableInputCfg (paramsMap).unconfigureSharedInputs("econEnableInputCfg",deviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getEconEnableInputCfg().getPin().getValue());
		  }
		  catch(Exception ex){
			  ex.printStackTrace();
			  response.setForward("failure");
		  }
	}

}
