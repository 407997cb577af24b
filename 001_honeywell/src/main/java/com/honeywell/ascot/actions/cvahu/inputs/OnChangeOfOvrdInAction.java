/*
 * Applies a new input source for the IAQ override binary input. This is the same flow as the other
 * binary actions: validate, update the session config, record the modified path, echo a copy to
 * the digital step bean, then release shared inputs. The difference is that the IAQ control-type
 * enum mapping is added to the validator map.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.enums.BCvahuIAQControlTypeEnum;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationIaqOverrideInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Change of Override Switch
 */
public class OnChangeOfOvrdInAction extends AbstractAction {
	public OnChangeOfOvrdInAction() {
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
			

			// Context for both validator instances: the session config, the request, the step bean
			// name and, below, the enum mapping.
			Map obj = new HashMap();
			obj.put("SessionBean", config);
			obj.put("Request", request);
			obj.put("StepBeanName", "CvahuDigitalInputsConfigurationBean");
			// Added before the validator is built, so valueChanged and unconfigureSharedInputs
			// both see the IAQ control-type enum-to-bean mapping.
			obj.put("EnumMap", BCvahuIAQControlTypeEnum.getEnumToBeanMapping());
			InputsCfgBinaryInputsConfigurationIaqOverrideInputCfg validator = new InputsCfgBinaryInputsConfigurationIaqOverrideInputCfg(obj);
			validator.valueChanged();

			BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
			config.setParam("inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg.inputSource", changedBean);
			
			// Marks the whole IAQ override input config as modified, not only its inputSource
			// field.
			String changedParam = "inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg";
			BModifiedParamsBean modifiedParams = 
				(BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
			modifiedParams.addModifiedParam(changedParam);


			BCvahuBinaryInputsCfgBean requestBean =
				(BCvahuBinaryInputsCfgBean) request.getBean("CvahuDigitalInputsConfigurationBean");

			// The step bean is given newCopy(), not the instance stored in the session config.
			requestBean.setParam("iaqOverrideInputCfg.inputSource", changedBean.newCopy());

			response.addBean("CvahuDigitalInputsConfigurationBean",
					requestBean);
			response.setForward("success");

			// DEBUGGING
			UtilityClass.LOG.trace(
					"\nIAQ Override in session: " 
					+ config.getInputsCfg().getBinaryInputsConfiguration()
					.getIaqOverrideInputCfg()
			);
			UtilityClass.LOG.trace(
					"\nIAQ Override in request/response: " 
					+ requestBean.getIaqOverrideInputCfg()
			);

			// Runs after the session update, so it frees inputs sharing the pin now configured for
			// the IAQ override.
			new InputsCfgBinaryInputsConfigurationIaqOverrideInputCfg(obj).unconfigureSharedInputs(
			"iaqOverrideInputCfg",
			config.getInputsCfg().getBinaryInputsConfiguration().getIaqOverrideInputCfg().getPin()
							.getValue());

		} catch (Exception e) {
			// Any exception, even after success was set, switches the forward to failure, and
			// earlier session writes are kept.
			e.printStackTrace();
			response.setForward("failure");			
		}
	}
}
