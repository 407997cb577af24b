/*
 * Validates six VAV flow setpoints from the request bean "flowStPts" and, only when all pass,
 * copies them into the session's device configuration. Each rules object goes through
 * callValidateOnUnload, which turns a LocalizableRuntimeException into an error bean and clears
 * the isValidationSuccess field, so every rule runs even after an earlier failure. On success each
 * value is stored as a newCopy, so the device configuration does not hold the request bean's own
 * value objects. On failure the error vector goes into the response and the device configuration
 * is left unchanged.
 */
package com.honeywell.ascot.actions.flowstpts;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavFlowSetpointsBean;
import com.honeywell.ascot.flowstpts.FreshAirRequiredRules;
import com.honeywell.ascot.flowstpts.MinCoolingFlowSetptUnOccRules;
import com.honeywell.ascot.flowstpts.maxReheatRules;
import com.honeywell.ascot.flowstpts.maximumRules;
import com.honeywell.ascot.flowstpts.minimumRules;
import com.honeywell.ascot.flowstpts.standbyRules;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class OnChangeOfSIUnitsValidate extends AbstractValidator {

	/**
	 * Set to true only by the constructor and cleared by any failed rule, so it reflects every
	 * validation run on this instance.
	 */
	private boolean isValidationSuccess;

	/**
	 * The function validate of the type boolean is called to validate the
	 * fields in the bean during the set event. .
	 */
	public boolean validate() throws Exception {

		IUIFwRequest request = getRequest();

		IUIFwSession session = request.getSession();

		IUIFwResponse response = getResponse();

		BVector errorBeanVector = new BVector();

		BVavFlowSetpointsBean flowBean = (BVavFlowSetpointsBean) request.getBean("flowStPts");
		
		callValidateOnUnload(new maximumRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new minimumRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new maxReheatRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new standbyRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new FreshAirRequiredRules(), session, flowBean, errorBeanVector);
		callValidateOnUnload(new MinCoolingFlowSetptUnOccRules(), session, flowBean, errorBeanVector);
		
		
		// The flag is checked after all six rules have run, so the error vector holds one entry
		// per failed rule.
		if(isValidationSuccess){
		
			BVavDeviceConfigBean deviceConfigBean = (BVavDeviceConfigBean) session.getBean("DeviceConfigBean");
	
			// Only these six values are copied; other fields of the stored flow setpoints keep
			// their current values.
			deviceConfigBean.getFlowStPts().setMaximum((BHonInteger) flowBean.getMaximum().newCopy());
			deviceConfigBean.getFlowStPts().setMinimum((BHonInteger) flowBean.getMinimum().newCopy());
			deviceConfigBean.getFlowStPts().setMaxReheat((BHonInteger) flowBean.getMaxReheat().newCopy());
			deviceConfigBean.getFlowStPts().setStandby((BHonInteger) flowBean.getStandby().newCopy());
			deviceConfigBean.getFlowStPts().setFreshAirRequired((BHonInteger) flowBean.getFreshAirRequired().newCopy());
			deviceConfigBean.getFlowStPts().setMinCoolingFlowSetptUnOcc((BHonInteger) flowBean.getMinCoolingFlowSetptUnOcc().newCopy());

			response.setForward("success");
			
			return true;
		}else{
		
			response.addBean("ErrorMessageBean", errorBeanVector);

			response.setForward("failure");

			return false;
		}
	}

	/**
	 * Rules signal failure only by throwing LocalizableRuntimeException; any other exception
	 * propagates out of validate.
	 */
	private final void callValidateOnUnload(AscotValidator ascotValidator, IUIFwSession session,
			BVavFlowSetpointsBean flowBean, BVector errorBeanVector) throws Exception {

		try {
			ascotValidator.validateOnUnload(session, flowBean);
		} catch (LocalizableRuntimeException e) {
			isValidationSuccess &= false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(e));
		}
	}
	
	private final void initFields() {
		
		isValidationSuccess = true;
		
	}
	
	public OnChangeOfSIUnitsValidate(){
		
		initFields();
			}
}
