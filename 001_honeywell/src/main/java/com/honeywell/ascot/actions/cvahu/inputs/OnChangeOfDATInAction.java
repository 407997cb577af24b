/*
 * Handles a new Discharge Temperature input source chosen in the analog inputs step. The
 * datInputCfg validator runs valueChanged first, and the chosen value is then stored at the full
 * inputSource path of the session's device configuration. The datInputCfg entry is recorded in the
 * session's modified-parameters bean. A copy goes onto the request's analog step bean, which is
 * returned with forward success. A second validator then unconfigures shared inputs for the
 * session's current pin. Any exception prints a trace and sets the forward to failure.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationDatInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/*
 * This is called when there is a change in the Discharge Temperature input option dropdown in the Analog inputs wizard.
*/
public class OnChangeOfDATInAction extends AbstractAction {

	public void execute() throws Exception {
		
		String beanRefStr;
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		
		try{
		 	BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
		 	Map paramsMap = new HashMap();
			paramsMap.put("SessionBean", deviceConfigBean);
			paramsMap.put("Request",request);
			paramsMap.put("StepBeanName", "CvahuAnalogInputsConfigurationBean");
			
			InputsCfgModulatingInputsConfigurationDatInputCfg  inputsValidator = new InputsCfgModulatingInputsConfigurationDatInputCfg (paramsMap);
			// Called before the session is written with ChangedBean, so it works from paramsMap
			// alone: the session bean, request and step bean name.
			inputsValidator.valueChanged();
			
			//update session data with the new option selected.
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			  /* Set the Session bean, so that modified status is set */	 	
			deviceConfigBean.setParam("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource", changedBean);
			// The modified path is built from the three slot names instead of a literal. It refers
			// to the same field as the setParam path above only if those getName() values are
			// inputsCfg, modulatingInputsConfiguration and datInputCfg.
			beanRefStr = BCvahuDeviceConfigBean.inputsCfg.getName()+"."+BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName()
						+"."+BCvahuModulatingInputsCfgBean.datInputCfg.getName();
			  
			   /* Get the internal/external bean status info, and add this field as modified. */
			BModifiedParamsBean modifiedParamsInfoBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			modifiedParamsInfoBean.addModifiedParam(beanRefStr);
			
			BCvahuModulatingInputsCfgBean inputsBean = (BCvahuModulatingInputsCfgBean)request.getBean("CvahuAnalogInputsConfigurationBean");
		 	// Set relative to the modulating inputs bean, using newCopy() so the request bean and
		 	// the session hold different ChangedBean objects.
		 	inputsBean.setParam("datInputCfg"+"."+"inputSource", changedBean.newCopy());
			
		 	
			response.addBean("CvahuAnalogInputsConfigurationBean", inputsBean);
			response.setForward("success");
			  
			UtilityClass.LOG.trace("\n"+"Discharge Temperature in session: " + deviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getDatInputCfg());
			UtilityClass.LOG.trace("\n"+"Discharge Temperature in request/response: " +  inputsBean.getDatInputCfg() );
			// Uses a new validator built from the same paramsMap, and the pin is read after the
			// session update. If this throws, the earlier success forward is replaced by failure.
			new InputsCfgModulatingInputsConfigurationDatInputCfg (paramsMap).unconfigureSharedInputs("datInputCfg",deviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getDatInputCfg().getPin().getValue());
		  }
		  catch(Exception ex){
			  ex.printStackTrace();
			  response.setForward("failure");
		  }
	}
}
