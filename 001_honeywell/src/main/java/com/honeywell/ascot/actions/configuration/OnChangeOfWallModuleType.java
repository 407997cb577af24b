/*
 * After a wall-module type change, resets the terminal assignment of the occupancy-status LED
 * output and six named inputs in the session's device configuration. Only points whose pin value
 * is negative are reset. This differs from OnChangeFlowType, which also resets pin 0. Any
 * exception produces the "failure" forward instead of propagating.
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

public class OnChangeOfWallModuleType extends AbstractAction {
	
	public void execute() throws Exception {
		
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		
		String[] outputNames = { "wallModuleOccStatusLED" };
		// These strings are the keys passed to inputsBean.get, and the inputs are checked in array
		// order.
		String[] inputNames = { "spaceTemp","dischargeTemp","spaceTempSetPoint","supplyTemp","spaceRelativeHumidityCenter", "generalInputToReportNetwork" };
		
		try {
			BVavDeviceConfigBean baseConfiguration = (BVavDeviceConfigBean) session
					.getBean("DeviceConfigBean");
			BDeviceInfo deviceInfo = (BDeviceInfo) session
					.getBean("DeviceInfo");

			// Output Impacted Bean
			BOutputsConfigurationBean outputsBean = baseConfiguration
								.getOutputsConfigurationBean();
			for(int i = 0; i < outputNames.length; i ++)
			{
				BOutputBean output = (BOutputBean) outputsBean.get(outputNames[i]);
				// Only negative pins are reset. For example, pin -1 is reset, while pin 0 or pin 2
				// is kept.
				if(output.getPin().getValue()<0)
				{
					TerminalAssignmentHandler.getInstance().resetBean(output,
							deviceInfo);
				}
				

			}
			
			BInputsConfigurationBean inputsBean = baseConfiguration.getInputsConfigurationBean();
			for(int i = 0; i < inputNames.length; i ++)
			{
				BInputBean input = (BInputBean) inputsBean.get(inputNames[i]);
				if(input.getPin().getValue()<0)
				{
					TerminalAssignmentHandler.getInstance().resetBean(input,
							deviceInfo);
				}
			}
			
			response.setForward("success");
		} catch (Exception e) {

			response.setForward("failure");
		}

	}

}
