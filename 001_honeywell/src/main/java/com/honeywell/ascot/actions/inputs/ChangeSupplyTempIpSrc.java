/*
 * Validates a change of the supply temperature input source: the supply temperature input source
 * rules check the request's "Inputs" bean, then ChangeInput's validation runs. A rule violation
 * ends with an "ErrorMessageBean" vector and a "failure" forward; otherwise the outcome follows
 * the forward that super.validate() sets.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.inputs.supplytemp.InputSourceRules;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class ChangeSupplyTempIpSrc extends ChangeInput {

	public ChangeSupplyTempIpSrc() {
	}

	public boolean validate() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		BVavInputsConfigurationBean inputsBean = (BVavInputsConfigurationBean) request
				.getBean("Inputs");

		BVector message = new BVector();
		InputSourceRules switchInputSource = new InputSourceRules();
		try {
			switchInputSource.validateOnUnload(session, inputsBean);
		} catch (LocalizableRuntimeException lre) {

			message.add(null, VAVActionsUtil.getErrorBean(lre));
			response.addBean("ErrorMessageBean", message);

			response.setForward("failure");
			return false;

		}
		
		super.validate();

		// The forward left by super.validate() decides the result; its return value is not used.
		if (response.getForwardCfg().getName().equals("failure")) {
			return false;
		}

		response.setForward("success");
		return true;
	}
}
