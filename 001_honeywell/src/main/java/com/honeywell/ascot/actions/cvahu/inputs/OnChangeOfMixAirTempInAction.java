/*
 * Applies a new input source for the mixed air temperature input. The validator runs first. The
 * request's ChangedBean is then written into the session DeviceConfigBean and its path is recorded
 * in the session ModifiedParamsInfo bean. A copy goes into the request's analog inputs step bean,
 * which is returned with a success forward. Last, other inputs sharing the now-configured pin are
 * unconfigured.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationMixedAirTempInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Change of Mixed Air Temperature
 */
public class OnChangeOfMixAirTempInAction extends AbstractAction {
	public OnChangeOfMixAirTempInAction() {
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

			// Context map read by the validator: the session config, the live request and the step
			// bean name. The same map is reused for the second validator at the end.
			Map obj = new HashMap();
			obj.put("SessionBean", config);
			obj.put("Request", request);
			obj.put("StepBeanName", "CvahuAnalogInputsConfigurationBean");
			InputsCfgModulatingInputsConfigurationMixedAirTempInputCfg validator = new InputsCfgModulatingInputsConfigurationMixedAirTempInputCfg(obj);
			validator.valueChanged();

			BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
			config.setParam("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg.inputSource", changedBean);

			// Joins the three property names with '.' and stops at the input config level. The
			// modified-params entry therefore marks the whole mixed air temp input, not only
			// inputSource.
			String changedParam = BCvahuDeviceConfigBean.inputsCfg.getName() + '.'
			+ BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName() + '.'
			+ BCvahuModulatingInputsCfgBean.mixedAirTempInputCfg.getName();
			BModifiedParamsBean modifiedParams = 
				(BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
			modifiedParams.addModifiedParam(changedParam);

			BCvahuModulatingInputsCfgBean requestBean =
				(BCvahuModulatingInputsCfgBean) request.getBean("CvahuAnalogInputsConfigurationBean");

			// The step bean receives newCopy() rather than the same instance just stored in the
			// session config.
			requestBean.setParam("mixedAirTempInputCfg.inputSource", changedBean.newCopy());

			response.addBean("CvahuAnalogInputsConfigurationBean",
					requestBean);
			response.setForward("success");

			// DEBUGGING
			UtilityClass.LOG.trace("Mixed Air Temperature in session: " 
					+ config.getInputsCfg().getModulatingInputsConfiguration()
					.getMixedAirTempInputCfg());
			UtilityClass.LOG.trace("Mixed Air Temperature in request/response: " 
					+ requestBean.getMixedAirTempInputCfg());

			// Reads the pin from the session config after validation and the update, so it sees
			// the values this action has just applied.
			new InputsCfgModulatingInputsConfigurationMixedAirTempInputCfg(obj).unconfigureSharedInputs(
			"mixedAirTempInputCfg",
			config.getInputsCfg().getModulatingInputsConfiguration().getMixedAirTempInputCfg().getPin()
							.getValue());

		} catch (Exception e) {
			// Any exception, including one from the shared-input step after success was set,
			// replaces the forward with failure. Session changes made earlier are not undone.
			e.printStackTrace();
			response.setForward("failure");			
		}
	}
}
