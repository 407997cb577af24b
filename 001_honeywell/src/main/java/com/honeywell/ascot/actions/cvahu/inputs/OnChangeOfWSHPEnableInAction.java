/*
 * Handles a change of the WSHP enable input source on the digital inputs page. It runs the
 * validator's valueChanged, stores the request's ChangedBean in the session config and a copy in
 * the page bean, and unconfigures shared inputs on the new pin. It also compares the request's
 * PreviousInput with the new value. When either one is the Undefined choice, it marks the
 * equipment type as modified too.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.enums.BWSHPEnableEnum;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWshpEnableInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BEnum;

public class OnChangeOfWSHPEnableInAction extends AbstractAction {

	public void execute() throws Exception {
		IUIFwRequest request = this.getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = this.getResponse();
		try {
			BCvahuDeviceConfigBean cvahuDeviceConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
			Map map = new HashMap();
			map.put("SessionBean", cvahuDeviceConfigBean);
			map.put("Request", request);
			map.put("StepBeanName", "CvahuDigitalInputsConfigurationBean");
			new InputsCfgBinaryInputsConfigurationWshpEnableInputCfg(map).valueChanged();
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			// PreviousInput must be present; if it is null, the getValue call below throws before
			// the session is changed, and the action forwards to failure.
			BHonEnum prevBean=(BHonEnum)request.getBean("PreviousInput");
			BEnum prevObj = prevBean.getValue();
			BEnum currentObj = changedBean.getValue();
			cvahuDeviceConfigBean.setParam("inputsCfg.binaryInputsConfiguration.wshpEnableInputCfg.inputSource", changedBean);
			BModifiedParamsBean modifiedParamsBean=(BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			// The path is a literal string here, not one joined from slot names.
			modifiedParamsBean.addModifiedParam("inputsCfg.binaryInputsConfiguration.wshpEnableInputCfg"); // Adds modified parameter to list
			// Called after the input slot is marked, so both entries are in the list when either
			// value is Undefined.
			markEquipmentTypeForDownload(prevObj, currentObj, modifiedParamsBean);
			BCvahuBinaryInputsCfgBean binaryInputsBean = (BCvahuBinaryInputsCfgBean)request.getBean("CvahuDigitalInputsConfigurationBean");
			binaryInputsBean.setParam("wshpEnableInputCfg.inputSource", changedBean.newCopy());
			response.addBean("CvahuDigitalInputsConfigurationBean", binaryInputsBean);
			response.setForward("success");
			UtilityClass.LOG.trace(new StringBuffer("\nWSHP Enable in session: ").append(cvahuDeviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getWshpEnableInputCfg()).toString());
			UtilityClass.LOG.trace(new StringBuffer("\nWSHP Enable in request/response: ").append(binaryInputsBean.getWshpEnableInputCfg()).toString());
			new InputsCfgBinaryInputsConfigurationWshpEnableInputCfg(map).unconfigureSharedInputs("wshpEnableInputCfg",cvahuDeviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getWshpEnableInputCfg().getPin().getValue());
		} catch(Exception e) {
			e.printStackTrace();
			response.setForward("failure");
		}
	}
	
	/**
	 * Adds configuration.equipmentType when the old or the new source tag equals the Undefined
	 * tag. For example, Undefined to any pin adds it, a pin to Undefined adds it, and one pin to
	 * another adds nothing. Both values must be non-null, since the trace lines call getTag on
	 * them.
	 */
	protected void markEquipmentTypeForDownload(BEnum prevObj, BEnum currentObj, BModifiedParamsBean modifiedParamsBean) {
		UtilityClass.LOG.trace(new StringBuffer("WSHP input source previousValue: ").append(prevObj).append(" tag: ").append(prevObj.getTag()).toString());
		UtilityClass.LOG.trace(new StringBuffer("WSHP input source currentValue: ").append(currentObj).append(" tag: ").append(currentObj.getTag()).toString());
		UtilityClass.LOG.trace(new StringBuffer("Is previous value Undefined: ").append(prevObj.getTag().equals(BWSHPEnableEnum.Undefined.getTag())).toString());
		UtilityClass.LOG.trace(new StringBuffer("Is current value Undefined: ").append(currentObj.getTag().equals(BWSHPEnableEnum.Undefined.getTag())).toString());
		// mark equipment type modified so that it will be downloaded.
		if (prevObj.getTag().equals(BWSHPEnableEnum.Undefined.getTag()) ||  
				currentObj.getTag().equals(BWSHPEnableEnum.Undefined.getTag())){
	    	modifiedParamsBean.addModifiedParam("configuration.equipmentType");
		}
	}

}
