/*
 * Handles a new Coil Freeze input source chosen in the digital inputs step. The coil freeze
 * validator is told of the change first, and the chosen value is then written into the session's
 * device configuration. The coilFreezeInputCfg field is added to the session's modified-parameters
 * list, and a copy is set on the request's digital step bean, which is returned in the response.
 * Finally a fresh validator unconfigures shared inputs for the pin now held in the session. Any
 * exception prints its trace and forwards to failure.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationCoilFreezeInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/*
 * This is called when there is a change in the Coil Freeze input option dropdown in the Digital inputs wizard.
*/
public class OnChangeOfCoilFreezeInAction extends AbstractAction {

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
			
			InputsCfgBinaryInputsConfigurationCoilFreezeInputCfg  inputsValidator = new InputsCfgBinaryInputsConfigurationCoilFreezeInputCfg (paramsMap);
			// Runs before this action writes ChangedBean into the session, using only the session
			// bean, request and step bean name from paramsMap.
			inputsValidator.valueChanged();
			
			//update session data with the new option selected.
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			String beanRefStr = "inputsCfg.binaryInputsConfiguration";
			  /* Set the Session bean, so that modified status is set */	 	
			deviceConfigBean.setParam(beanRefStr+"."+"coilFreezeInputCfg"+"."+"inputSource", changedBean);
			  
			   /* Get the internal/external bean status info, and add this field as modified. */
			BModifiedParamsBean modifiedParamsInfoBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			// Recorded at the coilFreezeInputCfg level, one step above the inputSource field
			// written to the session.
			modifiedParamsInfoBean.addModifiedParam(beanRefStr+"."+"coilFreezeInputCfg");
			
			BCvahuBinaryInputsCfgBean inputsBean = (BCvahuBinaryInputsCfgBean)request.getBean("CvahuDigitalInputsConfigurationBean");
		 	// The path here is relative to the binary inputs bean, and newCopy() means the request
		 	// bean does not get the same ChangedBean instance given to the session.
		 	inputsBean.setParam("coilFreezeInputCfg"+"."+"inputSource", changedBean.newCopy());
			
		 	
			response.addBean("CvahuDigitalInputsConfigurationBean", inputsBean);
			response.setForward("success");
			  
			UtilityClass.LOG.trace("\n"+"Coil Freeze in session: " + deviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getCoilFreezeInputCfg());
			UtilityClass.LOG.trace("\n"+"Coil Freeze in request/response: " +  inputsBean.getCoilFreezeInputCfg() );
			// The pin is read from the session after the update. If this call throws, the catch
			// replaces the success forward already set with failure, although the bean has already
			// been added.
			new InputsCfgBinaryInputsConfigurationCoilFreezeInputCfg (paramsMap).unconfigureSharedInputs("coilFreezeInputCfg",deviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getCoilFreezeInputCfg().getPin().getValue());
		  }
		  catch(Exception ex){
			  ex.printStackTrace();
			  response.setForward("failure");
		  }
	}
}
