/*
 * Validates every field of the VAV flow setpoints screen and, when all seventeen rule sets pass,
 * stores the submitted bean as the device configuration's flow setpoints. execute hands each rules
 * object to callValidateOnUnload, which records a failure in the isValidationSuccess field and
 * adds an error bean to the shared vector instead of stopping. The user therefore gets all errors
 * at once. On failure the errors go into the response under "ErrorMessageBean" and the stored
 * configuration is unchanged. On success the step-modified flag is cleared and the forward is
 * "success".
 */
package com.honeywell.ascot.actions.flowstpts;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavFlowSetpointsBean;
import com.honeywell.ascot.flowstpts.AreaRules;
import com.honeywell.ascot.flowstpts.DiameterRules;
import com.honeywell.ascot.flowstpts.FanFlowSetpointRules;
import com.honeywell.ascot.flowstpts.FlowControlDeadBandRules;
import com.honeywell.ascot.flowstpts.FlowControlThrottlingRangeRules;
import com.honeywell.ascot.flowstpts.FractionOfMaximumAirFlowRules;
import com.honeywell.ascot.flowstpts.FreshAirRequiredRules;
import com.honeywell.ascot.flowstpts.HighRoomCO2LevelRules;
import com.honeywell.ascot.flowstpts.KFactorRules;
import com.honeywell.ascot.flowstpts.LowRoomCO2LevelRules;
import com.honeywell.ascot.flowstpts.MaxAnalogOutputChangeRules;
import com.honeywell.ascot.flowstpts.MinAnalogOutputChangeRules;
import com.honeywell.ascot.flowstpts.MinCoolingFlowSetptUnOccRules;
import com.honeywell.ascot.flowstpts.maxReheatRules;
import com.honeywell.ascot.flowstpts.maximumRules;
import com.honeywell.ascot.flowstpts.minimumRules;
import com.honeywell.ascot.flowstpts.standbyRules;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * Title = UnloadFlowSetPointsAction Description = This class implements unload
 * action for the screen VAVFlowSetpoints. Input Beans = VavFlowSetpointsBean.
 * Output Beans = ErrorMessageBean, DeviceConfigBean.
 */
public class UnloadFlowSetpointsAction extends AbstractAction {

	/**
	 * Starts true through the constructor and is never set back to true, so once a rule fails on
	 * this instance the flag stays false.
	 */
	private boolean isValidationSuccess;

	/**
	 * Validates the flow setpoints and updates the DeviceConfigBean with the
	 * UI bean settings.
	 * 
	 * @throws Exception
	 */

	public void execute() throws Exception {

		// fetch the session object, request object and the response object

		IUIFwRequest request = getRequest();

		IUIFwSession session = request.getSession();

		IUIFwResponse response = getResponse();

		BVector errorBeanVector = new BVector();

		BVavFlowSetpointsBean flowBean = (BVavFlowSetpointsBean) request.getBean("VavFlowSetpointsBean");

		BVavDeviceConfigBean deviceConfigBean = (BVavDeviceConfigBean) session.getBean("DeviceConfigBean");

		// Rules run in this fixed order, which is also the order of any error beans in the vector;
		// for example, failing minimum and area rules yield two entries, minimum first.
		callValidateOnUnload(new maximumRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new minimumRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new maxReheatRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new standbyRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new FanFlowSetpointRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new AreaRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new DiameterRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new FreshAirRequiredRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new KFactorRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new LowRoomCO2LevelRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new HighRoomCO2LevelRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new FractionOfMaximumAirFlowRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new MinCoolingFlowSetptUnOccRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new FlowControlThrottlingRangeRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new FlowControlDeadBandRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new MaxAnalogOutputChangeRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new MinAnalogOutputChangeRules(), session, flowBean, errorBeanVector);

		if (!isValidationSuccess) {

			response.addBean("ErrorMessageBean", errorBeanVector);

			response.setForward("failure");

		} else {
			
			// The flag is cleared on the submitted bean itself, which then replaces the stored
			// flow setpoints as a whole rather than being copied field by field.
			flowBean.getIsStepModified().setValue(false);
			deviceConfigBean.setFlowStPts(flowBean);

			response.setForward("success");

		}

	}

	private final void callValidateOnUnload(AscotValidator ascotValidator, IUIFwSession session, BVavFlowSetpointsBean flowBean,
			BVector errorBeanVector) throws Exception {

		try {
			// Only LocalizableRuntimeException counts as a validation failure; any other exception
			// leaves execute and skips the remaining rules.
			ascotValidator.validateOnUnload(session, flowBean);
		} catch (LocalizableRuntimeException e) {
			isValidationSuccess &= false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(e));
		}
	}

	private final void initFields() {

		isValidationSuccess = true;

	}

	public UnloadFlowSetpointsAction() {

		initFields();

	}

}
