/*
 * Runs when the user leaves an accessory loop's input pane. It validates the input names of the
 * chosen loop's main sensor, reset sensor, loop disable, occupancy status and setpoint inputs, in
 * that order. Localized rule failures are collected; any other exception forwards to "failure" at
 * once with the errors gathered so far. When all pass, the superclass execute runs. After that,
 * the device configuration's custom-wiring-step and main-accessory-loop-step modified flags are
 * cleared and the forward is set to "success".
 */
package com.honeywell.ascot.actions.accessoryloop;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class OnUnloadofInputPaneAction extends com.honeywell.ascot.actions.OnUnloadofInputPaneAction {
	
	public void execute() {
		
		final IUIFwRequest request = getRequest();
		// Only "loop1" and "loop2", in any case, select rules; any other value skips every rule
		// but is still passed to getAccessoryLoop below.
		final String changedBean_Accloop = ((BHonString) request
				.getBean("ChangedBean")).getValue();
		final IUIFwSession session = request.getSession();
		final IUIFwResponse response = getResponse();
		final BAccessoryLoopInputsConfigurationBean bAccloopInputBean = (BAccessoryLoopInputsConfigurationBean) request
				.getBean("AccessoryloopInputBean");

		final BMainAccessoryLoopBean bMAccloop = (BMainAccessoryLoopBean) request
		.getBean("MainAccessoryLoopBean");

		boolean isValid = true;

		BVector errorMsgs = new BVector();

		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputNameRules()
						.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputNameRules()
						.validateOnUnload(session, bMAccloop);
			}
		} catch (LocalizableRuntimeException lre) {
			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		} catch (Exception e) {
			response.addBean("ErrorMessageBean", errorMsgs);
			response.setForward("failure");
			return;
		}

		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputNameRules()
				.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputNameRules()
				.validateOnUnload(session, bMAccloop);
			}
		} catch (LocalizableRuntimeException lre) {

			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		} catch (Exception e) {
			response.addBean("ErrorMessageBean", errorMsgs);
			response.setForward("failure");
			return;
		}

		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.InputNameRules()
				.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.InputNameRules()
				.validateOnUnload(session, bMAccloop);
			}
		
		} catch (LocalizableRuntimeException lre) {

			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		} catch (Exception e) {
			response.addBean("ErrorMessageBean", errorMsgs);
			response.setForward("failure");
			return;
		}
		
		
		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.InputNameRules()
				.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.InputNameRules()
				.validateOnUnload(session, bMAccloop);
			}
			
		
		} catch (LocalizableRuntimeException lre) {

			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		}catch (Exception e) {
			response.addBean("ErrorMessageBean", errorMsgs);
			response.setForward("failure");
			return;
		}
		
		
		try {
			if (changedBean_Accloop.equalsIgnoreCase("loop1")) {
				new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputNameRules()
				.validateOnUnload(session, bMAccloop);
			} else if (changedBean_Accloop.equalsIgnoreCase("loop2")) {
				new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputNameRules()
				.validateOnUnload(session, bMAccloop);
			}
		
		} catch (LocalizableRuntimeException lre) {

			isValid = isValid & false;
			errorMsgs.add(null, ActionsUtil.getErrorBean(lre));
		}catch (Exception e) {
			response.addBean("ErrorMessageBean", errorMsgs);
			response.setForward("failure");
			return;
		}
		

		// The collected errors are returned together, and the inherited execute and the flag
		// resets are skipped.
		if (!isValid) {
			response.addBean("ErrorMessageBean", errorMsgs);
			response.setForward("failure");
			return;
		}

		// The modified flags are reset only after the inherited execute returns normally.
		super.execute();
	
		IDeviceBean bHsDeviceConfig=(IDeviceBean)session.getBean("DeviceConfigBean");
		// The device-side loop bean is looked up with the raw ChangedBean string.
		BAccessoryLoopBean deviceAccessoryLoopBean=(BAccessoryLoopBean)bHsDeviceConfig.getAccessoryLoop(changedBean_Accloop);
		BAccessoryLoopInputsConfigurationBean deviceInputsBean=deviceAccessoryLoopBean.getInputs();
		deviceInputsBean.getIsCustomWiringStepModified().setValue(false);
		BMainAccessoryLoopBean deviceMainAccessoryLoopBean=(BMainAccessoryLoopBean)bHsDeviceConfig.getAccessoryLoopBean();
		deviceMainAccessoryLoopBean.getIsStepModified().setValue(false);
		// This forward is set last, after the superclass call.
		response.setForward("success");
	}

}
