/*
 * Applies a new input source for the monitor switch binary input. The validator runs, then the
 * session DeviceConfigBean takes the request's ChangedBean and the path goes to the session
 * modified-params bean. The digital inputs step bean gets a copy and is sent back with a success
 * forward. Other inputs sharing the resulting pin are released last.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Change of Monitor Switch
 */
public class OnChangeOfMonSwtInAction extends AbstractAction {
	public OnChangeOfMonSwtInAction() {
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

			// Context for the validator, which is reused later for unconfigureSharedInputs: the
			// session config, the request and the digital step bean name.
			Map obj = new HashMap();
			obj.put("SessionBean", config);
			obj.put("Request", request);
			obj.put("StepBeanName", "CvahuDigitalInputsConfigurationBean");
			InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfg validator = new InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfg(obj);
			validator.valueChanged();

			BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
			config.setParam("inputsCfg.binaryInputsConfiguration.monitorSwitchInputCfg.inputSource", changedBean);

			// Path stops at the input config, so the modified-params entry marks the whole monitor
			// switch input rather than just inputSource.
			String changedParam = "inputsCfg.binaryInputsConfiguration.monitorSwitchInputCfg";
			BModifiedParamsBean modifiedParams = 
				(BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
			modifiedParams.addModifiedParam(changedParam);


			BCvahuBinaryInputsCfgBean requestBean =
				(BCvahuBinaryInputsCfgBean) request.getBean("CvahuDigitalInputsConfigurationBean");

			// The step bean is given newCopy() instead of the instance already set on the session
			// config.
			requestBean.setParam("monitorSwitchInputCfg.inputSource", changedBean.newCopy());

			response.addBean("CvahuDigitalInputsConfigurationBean",
					requestBean);
			response.setForward("success");

			// DEBUGGING
			UtilityClass.LOG.trace(
					"\nMonitor Switch in session: " 
					+ config.getInputsCfg().getBinaryInputsConfiguration()
					.getMonitorSwitchInputCfg()
			);
			UtilityClass.LOG.trace(
					"\nMonitor Switch in request/response: " 
					+ requestBean.getMonitorSwitchInputCfg()
			);

			// Runs after the session update, so the pin it reads is the one now stored for the
			// monitor switch.
			new InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfg(obj).unconfigureSharedInputs(
			"monitorSwitchInputCfg",
			config.getInputsCfg().getBinaryInputsConfiguration().getMonitorSwitchInputCfg().getPin()
							.getValue());

		} catch (Exception e) {
			// A failure anywhere, even after success was set, switches the forward to failure.
			// Earlier session writes stay in place.
			e.printStackTrace();
			response.setForward("failure");			
		}
	}
}
