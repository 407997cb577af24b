/*
 * Handles a change of the window open sensor input source on the digital inputs page. The
 * validator's valueChanged runs first. Then the request's ChangedBean is stored in the session
 * device config, the slot is marked modified, and a copy is put in the digital inputs page bean,
 * which is returned with a success forward. Shared inputs on the pin now held in the session are
 * then unconfigured; any exception sets the failure forward.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfWindowOpenSenInAction extends AbstractAction {
	
	public void execute() throws Exception {
		IUIFwRequest request = this.getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response=this.getResponse();
		try{
			BCvahuDeviceConfigBean cvahuDeviceConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
			Map map = new HashMap(); 
			map.put("SessionBean", cvahuDeviceConfigBean);
			map.put("Request", request);
			// Names the request bean that holds the digital inputs page, which is read again
			// below.
			map.put("StepBeanName", "CvahuDigitalInputsConfigurationBean");
			new InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfg(map).valueChanged();
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			cvahuDeviceConfigBean.setParam("inputsCfg.binaryInputsConfiguration.windowOpenSensorInputCfg.inputSource", changedBean);
	    	BModifiedParamsBean modifiedParamsBean=(BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			// The modified path is a literal string, not one built from slot names.
			modifiedParamsBean.addModifiedParam("inputsCfg.binaryInputsConfiguration.windowOpenSensorInputCfg"); // Adds modified parameter to list
			BCvahuBinaryInputsCfgBean binaryInputsBean = (BCvahuBinaryInputsCfgBean)request.getBean("CvahuDigitalInputsConfigurationBean");
	    	// A copy, so the page bean and the session config do not share one enum instance.
	    	binaryInputsBean.setParam("windowOpenSensorInputCfg.inputSource", changedBean.newCopy());
	    	response.addBean("CvahuDigitalInputsConfigurationBean", binaryInputsBean);
	    	response.setForward("success");
	    	UtilityClass.LOG.trace(new StringBuffer("\nWindow Switch in session: ").append(cvahuDeviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getWindowOpenSensorInputCfg()).toString());
	    	UtilityClass.LOG.trace(new StringBuffer("\nWindow Switch in request/response: ").append(binaryInputsBean.getWindowOpenSensorInputCfg()).toString());
	    	// Reads the pin from the session config, so it depends on the setParam above having
	    	// run.
	    	new InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfg(map).unconfigureSharedInputs("windowOpenSensorInputCfg",cvahuDeviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getWindowOpenSensorInputCfg().getPin().getValue());
		}catch(Exception e){
			e.printStackTrace();
			response.setForward("failure");
		}
	}
}
