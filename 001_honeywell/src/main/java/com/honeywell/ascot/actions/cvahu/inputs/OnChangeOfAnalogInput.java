/*
 * Runs the shared flow for a change of one analog input's source option, where a subclass supplies
 * the validator call and the field path. execute first runs the validator, then writes the new
 * value into the session configuration. It then records the field as modified, puts a copy into
 * the request's step bean, and forwards to success. Any exception along the way prints its trace
 * and turns the forward into failure.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public abstract class OnChangeOfAnalogInput extends AbstractAction {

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
			
			// Runs before this method writes ChangedBean into the session, so the subclass sees
			// only what the map carries: the session bean, the request and the step bean name.
			callValueChanged(paramsMap);
			
			//update session data with the new option selected.
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			String beanRefStr = "inputsCfg.modulatingInputsConfiguration";
			  // Set the Session bean, so that modified status is set 	
			deviceConfigBean.setParam(beanRefStr+"."+getBeanRef(), changedBean);
			  
			   // Get the internal/external bean status info, and add this field as modified.
			BModifiedParamsBean modifiedParamsInfoBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			// The modified entry is the parent of the input source. If getBeanRef() returns
			// datInputCfg.inputSource, it records
			// inputsCfg.modulatingInputsConfiguration.datInputCfg. getBeanRef() must contain
			// .inputSource; otherwise lastIndexOf gives -1, substring throws, and the action ends
			// in failure.
			modifiedParamsInfoBean.addModifiedParam(beanRefStr+"."+getBeanRef().substring(0, getBeanRef().lastIndexOf(".inputSource")));
			
			BCvahuModulatingInputsCfgBean inputsBean = (BCvahuModulatingInputsCfgBean)request.getBean("CvahuAnalogInputsConfigurationBean");
			// The request bean gets newCopy() of ChangedBean rather than the instance already
			// stored in the session.
			inputsBean.setParam(getBeanRef(), changedBean.newCopy());
			  
			response.addBean("CvahuAnalogInputsConfigurationBean", inputsBean);
			response.setForward("success");
			  
			   UtilityClass.LOG.trace("" + getBeanRef() + " in session: " + deviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getParam(getBeanRef()));
			   UtilityClass.LOG.trace("" + getBeanRef() + " in request/response: " +  inputsBean.getParam(getBeanRef()) );
		  }
		  catch(Exception ex){
			  ex.printStackTrace();
			  response.setForward("failure");
		  }
	}

	protected abstract void callValueChanged(Map paramsMap) throws Exception;

	/**
	 * Path of the changed field relative to the modulating inputs configuration, ending in
	 * .inputSource. It is prefixed with beanRefStr for the session bean and used as is for the
	 * request bean.
	 */
	protected abstract String getBeanRef() ;
}
