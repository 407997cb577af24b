/*
 * Applies a new input source for the occupancy sensor binary input. The validator runs first, then
 * the session DeviceConfigBean takes the request's ChangedBean and the session modified-params
 * bean records the path. A copy goes into the digital inputs step bean, which is returned with a
 * success forward. Last, inputs sharing the newly configured pin are unconfigured.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationOccSensorInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Change of Occupancy Sensor
 */
public class OnChangeOfOccSenInAction extends AbstractAction {
	public OnChangeOfOccSenInAction() {
		super();
	}

	/*
	 * @see com.honeywell.generic.ui.framework.AbstractAction#execute()
	 */
	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession(); 
		IUIFwResponse response = getResponse();

		try {

			BCvahuDeviceConfigBean config = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
			BCvahuBinaryInputsCfgBean digInpConfigBean = (BCvahuBinaryInputsCfgBean) request.getBean("CvahuDigitalInputsConfigurationBean");
			// Validator context, which the shared-input step at the end reuses: the session
			// config, the request and the digital step bean name.
			Map obj = new HashMap();
			obj.put("SessionBean", config);
			obj.put("Request", request);
			obj.put("StepBeanName", "CvahuDigitalInputsConfigurationBean");
			InputsCfgBinaryInputsConfigurationOccSensorInputCfg validator = new InputsCfgBinaryInputsConfigurationOccSensorInputCfg(obj);
			validator.valueChanged();

			BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
			
			config.setParam("inputsCfg.binaryInputsConfiguration.occSensorInputCfg.inputSource", changedBean);
			
			// Stops at the input config level, so the whole occupancy sensor input is marked
			// modified, not only inputSource.
			String changedParam = "inputsCfg.binaryInputsConfiguration.occSensorInputCfg";
			BModifiedParamsBean modifiedParams = 
				(BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
			modifiedParams.addModifiedParam(changedParam);

			BCvahuBinaryInputsCfgBean requestBean =
				(BCvahuBinaryInputsCfgBean) request.getBean("CvahuDigitalInputsConfigurationBean");

			// The step bean gets newCopy() instead of the instance stored in the session config.
			requestBean.setParam("occSensorInputCfg.inputSource", changedBean.newCopy());

			response.addBean("CvahuDigitalInputsConfigurationBean",
					requestBean);
			response.setForward("success");

			// DEBUGGING
			UtilityClass.LOG.trace(
					"\nOccupancy Sensor in session: " 
					+ config.getInputsCfg().getBinaryInputsConfiguration()
					.getOccSensorInputCfg()
			);
			UtilityClass.LOG.trace(
					"\nOccupancy Sensor in request/response: " 
					+ requestBean.getOccSensorInputCfg()
			);

			// Reads the pin after the session update, so the release applies to the pin now
			// configured for the occupancy sensor.
			new InputsCfgBinaryInputsConfigurationOccSensorInputCfg(obj).unconfigureSharedInputs(
			"occSensorInputCfg",
			config.getInputsCfg().getBinaryInputsConfiguration().getOccSensorInputCfg().getPin()
							.getValue());

		} catch (Exception e) {
			// A failure at any step overrides an earlier success forward with failure. Session
			// changes already made remain.
			e.printStackTrace();
			response.setForward("failure");			
		}
	}
}
