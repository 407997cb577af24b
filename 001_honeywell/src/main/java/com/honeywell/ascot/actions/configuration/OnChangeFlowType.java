/*
 * After a flow-type change, resets the terminal assignment of three named inputs and four named
 * outputs in the session's device configuration. A point is reset only when its pin value is zero
 * or negative; points with a positive pin keep their assignment. Each lookup and reset uses the
 * session's DeviceInfo. Any exception, including a missing or mistyped session bean, produces the
 * "failure" forward instead of propagating.
 */
package com.honeywell.ascot.actions.configuration;

import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.io.TerminalAssignmentHandler;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class OnChangeFlowType extends AbstractAction {

	@Override
	public void execute() throws Exception {

		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();

		// These strings are the keys passed to outputsBean.get, and the points are reset in array
		// order.
		String[] outputNames = { "reheatMotorConfiguration", "peripheralHeat",
				"fanMotorConfiguration", "damperMotorConfiguration" };

		String[] inputNames = { "spaceTemp", "spaceTempSetPoint",
				"overrideInput" };

		try {
			BVavDeviceConfigBean baseConfiguration = (BVavDeviceConfigBean) session
					.getBean("DeviceConfigBean");
			BDeviceInfo deviceInfo = (BDeviceInfo) session
					.getBean("DeviceInfo");

			// Input Impacted Config
			BInputsConfigurationBean inputsBean = baseConfiguration
					.getInputsConfigurationBean();
			for (int i = 0; i < inputNames.length; i++) {
				BInputBean input = (BInputBean) inputsBean.get(inputNames[i]);

				// Positive pins count as assigned and are skipped. For example, pin 3 is kept,
				// while pin 0 or -1 is reset by TerminalAssignmentHandler.
				if (input.getPin().getValue() > 0) {
					continue;
				}

				TerminalAssignmentHandler.getInstance().resetBean(input,
						deviceInfo);
			}

			// Output Impacted Bean
			BOutputsConfigurationBean outputsBean = baseConfiguration
					.getOutputsConfigurationBean();
			for (int i = 0; i < outputNames.length; i++) {
				BOutputBean output = (BOutputBean) outputsBean
						.get(outputNames[i]);

				if (output.getPin().getValue() > 0) {
					continue;
				}

				TerminalAssignmentHandler.getInstance().resetBean(output,
						deviceInfo);

			}

			response.setForward("success");
		} catch (Exception e) {

			response.setForward("failure");
		}

	}

}
