/*
 * Handles a change of the Filter Static Pressure input source in the analog inputs step. The
 * filter static pressure validator runs valueChanged first. Then the new enum is stored in the
 * session at modulatingInputsConfiguration.filterStaticPress.inputSource, and filterStaticPress is
 * marked in the session's modified-parameters bean. A copy is then set on the request's analog
 * step bean, which is returned with forward success. A new validator finally unconfigures shared
 * inputs for the pin the session now holds. Any exception prints its trace and forwards to
 * failure.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationFilterStaticPress;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/*
 * This is called when there is a change in the Filter Static Pressure input option dropdown in the Analog inputs wizard.
*/
public class OnChangeOfFltrStatPressInAction extends AbstractAction {

	public void execute() throws Exception {
		
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		
		try{
			BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
			Map paramsMap = new HashMap();
			paramsMap.put("SessionBean", deviceConfigBean);
			paramsMap.put("Request",request);
			paramsMap.put("StepBeanName", "CvahuAnalogInputsConfigurationBean");
			
			InputsCfgModulatingInputsConfigurationFilterStaticPress inputsValidator;
			inputsValidator = new InputsCfgModulatingInputsConfigurationFilterStaticPress (paramsMap);
			// Runs before the session write below and sees only the session bean, request and step
			// bean name from paramsMap.
			inputsValidator.valueChanged();
			
			/*Update session data with the new option selected.*/
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			
			String beanRefStr = "inputsCfg.modulatingInputsConfiguration";	 	
			deviceConfigBean.setParam(beanRefStr+"."+"filterStaticPress"+"."+"inputSource", changedBean);
			  
			BModifiedParamsBean modifiedParamsInfoBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			// Unlike the other fields, this one has no InputCfg suffix; the same filterStaticPress
			// name is used in the session path, the modified entry and the request path.
			modifiedParamsInfoBean.addModifiedParam(beanRefStr+"."+"filterStaticPress");
			
			BCvahuModulatingInputsCfgBean inputsBean = (BCvahuModulatingInputsCfgBean)request.getBean("CvahuAnalogInputsConfigurationBean");
		 	// newCopy() keeps the request bean from sharing the instance already placed in the
		 	// session.
		 	inputsBean.setParam("filterStaticPress"+"."+"inputSource", changedBean.newCopy());
			
			response.addBean("CvahuAnalogInputsConfigurationBean", inputsBean);
			response.setForward("success");
			  
			UtilityClass.LOG.trace("Filter static pressure in session: " + deviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getFilterStaticPress());
			UtilityClass.LOG.trace("Filter static pressure in request/response: " +  inputsBean.getFilterStaticPress() );
			// Reads the pin after the session update. A throw here makes the catch replace the
			// success forward with failure.
			new InputsCfgModulatingInputsConfigurationFilterStaticPress (paramsMap).unconfigureSharedInputs("filterStaticPress",deviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getFilterStaticPress().getPin().getValue());
		  }
		  catch(Exception ex){
			  ex.printStackTrace();
			  response.setForward("failure");
		  }
	}
}
