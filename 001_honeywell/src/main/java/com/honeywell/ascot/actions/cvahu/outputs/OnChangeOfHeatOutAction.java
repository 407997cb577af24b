/*
 * Handles a change of the heating output assignment in the outputs step. The heating output
 * validator runs first. The new value is then written to a fixed path in the session device
 * configuration, three related paths are marked as modified, and a copy goes into the outputs step
 * bean. The response carries that step bean and the binary inputs configuration taken from the
 * session, not from the request. Exceptions set the "failure" forward.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgHeatingOutputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * This class handles the OnChangeOf OutputAssignment on HeatOutAction action
 */

public class OnChangeOfHeatOutAction extends AbstractAction {
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.honeywell.generic.ui.framework.AbstractAction#execute()
	 */
	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();

		try {
			// The session device configuration is both the validator's input and the target of the
			// new assignment.
			BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session
					.getBean("DeviceConfigBean");

			Map paramMap = new HashMap();
			paramMap.put("SessionBean", deviceConfigBean);
			paramMap.put("Request", request);
			paramMap.put("StepBeanName", "Outputs");
			// Unlike the analog-mode handlers, valueChanged runs here before the new assignment is
			// written to the session bean.
			OutputsCfgHeatingOutputCfg okObj = new OutputsCfgHeatingOutputCfg(paramMap);
			okObj.valueChanged();

			// The assignment path is fixed, so the request's changed bean name is not used.
			BHonEnum tempEnum = (BHonEnum) request.getBean("ChangedBean");
			// Set the value on the deviceConfigBean
			deviceConfigBean.setParam("outputsCfg.heatingOutputCfg.outputAssignment", tempEnum);

			// Records the heating type, heatingMod and the accessory loop 1 modulating output
			// assignment as modified. The heating output assignment path itself is not added here.
			BModifiedParamsBean modifiedParamsBean = ((BModifiedParamsBean) session
					.getBean("ModifiedParamsInfo"));
			modifiedParamsBean.addModifiedParam("outputsCfg.heatingOutputCfg.type");
			modifiedParamsBean.addModifiedParam("outputsCfg.heatingMod");
			modifiedParamsBean.addModifiedParam("accessoryLoop.loop1.outputs.modulatingOutput.OutputAssignment");
			
			BCvahuOutputsConfigurationBean outputstep = (BCvahuOutputsConfigurationBean) request
					.getBean("Outputs");
			// The step bean gets the step-relative path and tempEnum.newCopy(), separate from the
			// instance stored in the session bean.
			outputstep.setParam("heatingOutputCfg.outputAssignment", tempEnum
					.newCopy());

			response.addBean("Outputs", outputstep);
			// The binary inputs configuration is read from the session device configuration after
			// the change, instead of from the request.
			response.addBean("CvahuDigitalInputsConfigurationBean", deviceConfigBean
					.getInputsCfg().getBinaryInputsConfiguration());

			response.setForward("success");
			UtilityClass.LOG.trace("Heating output in session: " + deviceConfigBean.getOutputsCfg().getHeatingOutputCfg());
			UtilityClass.LOG.trace("Heating output in request/response: " + outputstep.getHeatingOutputCfg());

		} catch (Exception e) {
			// Failures after the session write leave the updated session value in place.
			e.printStackTrace();
			response.setForward("failure");
		}
	}
}
