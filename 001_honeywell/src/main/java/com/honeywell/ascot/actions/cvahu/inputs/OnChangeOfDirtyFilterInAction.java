/*
 * Handles a change to the Dirty Filter input source in the digital inputs step. The dirty filter
 * validator reacts to the change before anything is stored. The chosen enum is then set on the
 * session's binaryInputsConfiguration.dirtyFilterInputCfg.inputSource, and dirtyFilterInputCfg is
 * logged in the session's modified-parameters bean. A copy is then placed on the request's digital
 * step bean, which goes back in the response. Last, a fresh validator unconfigures shared inputs
 * for the pin the session now holds. On any exception the trace is printed and the forward becomes
 * failure.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationDirtyFilterInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/*
 * This is called when there is a change in the Dirty Filter input option dropdown in the Digital inputs wizard.
*/

public class OnChangeOfDirtyFilterInAction extends AbstractAction{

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
			
			InputsCfgBinaryInputsConfigurationDirtyFilterInputCfg  inputsValidator = new InputsCfgBinaryInputsConfigurationDirtyFilterInputCfg (paramsMap);
			// Runs ahead of the session write below, so at this point only paramsMap has been
			// prepared for it.
			inputsValidator.valueChanged();
			
			//update session data with the new option selected.
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			String beanRefStr = "inputsCfg.binaryInputsConfiguration";
			  // Set the Session bean, so that modified status is set 	
			deviceConfigBean.setParam(beanRefStr+"."+"dirtyFilterInputCfg"+"."+"inputSource", changedBean);
			  
			   // Get the internal/external bean status info, and add this field as modified.
			BModifiedParamsBean modifiedParamsInfoBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			// Marks the whole dirtyFilterInputCfg as modified, not only its inputSource field.
			modifiedParamsInfoBean.addModifiedParam(beanRefStr+"."+"dirtyFilterInputCfg");
			
			BCvahuBinaryInputsCfgBean inputsBean = (BCvahuBinaryInputsCfgBean)request.getBean("CvahuDigitalInputsConfigurationBean");
			// The request-side path omits the inputsCfg.binaryInputsConfiguration prefix because
			// inputsBean is that binary inputs bean. It receives newCopy() rather than the
			// session's instance.
			inputsBean.setParam("dirtyFilterInputCfg"+"."+"inputSource", changedBean.newCopy());
			
			response.addBean("CvahuDigitalInputsConfigurationBean", inputsBean);
			response.setForward("success");
			  
			UtilityClass.LOG.trace("\n"+"Dirty Filter in session: " + deviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getDirtyFilterInputCfg());
			UtilityClass.LOG.trace("\n"+"Dirty Filter in request/response: " +  inputsBean.getDirtyFilterInputCfg() );
			// The pin value is taken from the session after setParam. A throw here still switches
			// the forward from success to failure.
			new InputsCfgBinaryInputsConfigurationDirtyFilterInputCfg (paramsMap).unconfigureSharedInputs("dirtyFilterInputCfg",deviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getDirtyFilterInputCfg().getPin().getValue());
		  }
		  catch(Exception ex){
			  ex.printStackTrace();
			  response.setForward("failure");
		  }
		
	}
}
