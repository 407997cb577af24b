/*
 * Handles a change of the WM Occ override input source on the digital inputs page. The validator's
 * valueChanged runs first with a context map. The request's ChangedBean is then stored in the
 * session device config, the slot path built from slot names is marked modified, and a copy goes
 * into the digital inputs page bean, which is returned with a success forward. The validator then
 * unconfigures shared inputs for the pin now in the session config; any exception gives a failure
 * forward.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfWMOccOvrdBtInAction extends AbstractAction {    

	public void execute() throws Exception {
		IUIFwRequest request = this.getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response=this.getResponse();
		try {
			BCvahuDeviceConfigBean cvahuDeviceConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
			Map map = new HashMap();
			map.put("SessionBean", cvahuDeviceConfigBean);
			map.put("Request", request);
			// The page bean name here is the digital inputs one, matching the bean read and
			// returned below.
			map.put("StepBeanName", "CvahuDigitalInputsConfigurationBean");
			new InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfg(map).valueChanged();
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			cvahuDeviceConfigBean.setParam("inputsCfg.binaryInputsConfiguration.wmOccOverrideInputCfg.inputSource", changedBean);
			StringBuffer message=new StringBuffer();
			// Dotted path of the override config inside the device config, built from the three
			// slot names.
			message.append(BCvahuDeviceConfigBean.inputsCfg.getName())
				.append('.')
				.append(BCvahuInputsConfigurationBean.binaryInputsConfiguration.getName())
				.append('.')
				.append(BCvahuBinaryInputsCfgBean.wmOccOverrideInputCfg.getName());
	    	BModifiedParamsBean modifiedParamsBean=(BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			modifiedParamsBean.addModifiedParam(message.toString()); // Adds modified parameter to list
			BCvahuBinaryInputsCfgBean binaryInputsBean = (BCvahuBinaryInputsCfgBean)request.getBean("CvahuDigitalInputsConfigurationBean");
	    	// The session keeps the original instance, and the page bean gets a copy.
	    	binaryInputsBean.setParam("wmOccOverrideInputCfg.inputSource", changedBean.newCopy());
	    	response.addBean("CvahuDigitalInputsConfigurationBean", binaryInputsBean);
	    	response.setForward("success");
	    	UtilityClass.LOG.trace(new StringBuffer("\nWM Occ Override in session: ").append(cvahuDeviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getWmOccOverrideInputCfg()).toString());
	    	UtilityClass.LOG.trace(new StringBuffer("\nWM Occ Override in request/response: ").append(binaryInputsBean.getWmOccOverrideInputCfg()).toString());
	    	// Must run after the session setParam, since it reads the new pin from there.
	    	new InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfg(map).unconfigureSharedInputs("wmOccOverrideInputCfg",cvahuDeviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getWmOccOverrideInputCfg().getPin().getValue());
		} catch(Exception e) {
			// An error after the session update leaves that update in place and only switches the
			// forward to failure.
			e.printStackTrace();
			response.setForward("failure");
		}
	}
}
