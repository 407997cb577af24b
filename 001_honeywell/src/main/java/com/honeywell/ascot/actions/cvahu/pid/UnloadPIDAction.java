/*
 * Validates the six PID tuning values from the page when the PID step is left, and either returns
 * every validation error with a "failure" forward or stores the new values. On success the edited
 * bean goes to the superclass's addToModifiedParams together with the session's current PID bean
 * and the "ModifiedParamsInfo" bean. The edited bean then replaces the session's PID bean, so the
 * order of these two calls matters. All six validators share one map that holds the session bean
 * plus a current value that is overwritten before each check.
 */
package com.honeywell.ascot.actions.cvahu.pid;

import com.honeywell.ascot.actions.cvahu.UnloadCvahuStepAction;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BPIDBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.validator.cvahu.pid.PidCoolingDerivativeAction;
import com.honeywell.ascot.validator.cvahu.pid.PidCoolingIntegralAction;
import com.honeywell.ascot.validator.cvahu.pid.PidCoolingThrottlingRange;
import com.honeywell.ascot.validator.cvahu.pid.PidHeatingDerivativeAction;
import com.honeywell.ascot.validator.cvahu.pid.PidHeatingIntegralAction;
import com.honeywell.ascot.validator.cvahu.pid.PidHeatingThrottlingRange;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class UnloadPIDAction extends UnloadCvahuStepAction {
	public void execute() throws Exception {
		IUIFwRequest request = getRequest();

		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		// The edited values come from the request, not the session, so the session copy still
		// holds the previous PID settings until setPid runs below.
		BPIDBean pidBean = (BPIDBean) request.getBean("CvahuPIDBean");
		BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
		boolean areValuesValid = true;
		BVector errors = new BVector();
		// The validators read "SessionBean" and "_Context.currentValue" from this map; only the
		// session bean is fixed here, and the current value is filled in per field.
		Map validateMap = new HashMap();
		validateMap.put("SessionBean", sessionBean);

		// The method runs all six checks before returning, so a page with several bad fields gets
		// one error entry per failing field rather than only the first.
		areValuesValid &= validatePIDValues(pidBean, areValuesValid, errors, validateMap);

		if (areValuesValid == false) {
			response.addBean("ErrorMessageBean", errors);
			response.setForward("failure");
			return;
		}

		// This must run before setPid, because sessionBean.getPid() still returns the old values
		// only until the edited bean replaces it.
		addToModifiedParams(sessionBean.getPid(), pidBean, (BModifiedParamsBean) session
				.getBean("ModifiedParamsInfo"));
		// The flag is cleared on the bean about to become the session's PID bean, matching the
		// cleared state LoadPIDAction hands the page.
		pidBean.setIsStepModified(new BHonBoolean(false));
		sessionBean.setPid(pidBean);
		response.setForward("success");

	}

	/**
	 * Returns false if any check fails, and adds one message bean to errors per failed field; the
	 * incoming areValuesValid is only ever lowered, never raised.
	 */
	private final boolean validatePIDValues(BPIDBean pidBean, boolean areValuesValid, BVector errors, Map validateMap)
			throws InvalidParamException {
		// Each block sets the current value as a string before building its validator, so every
		// validator sees the field it is meant to check. For example a cooling throttling range of
		// 2.5 is passed as "2.5".
		try {
			validateMap.put("_Context.currentValue", Float.toString((pidBean.getCoolingThrottlingRange().getValue())));
			com.honeywell.ascot.validator.cvahu.pid.PidCoolingThrottlingRange pidCoolThrttlngRngValidator = new com.honeywell.ascot.validator.cvahu.pid.PidCoolingThrottlingRange(
					validateMap);
			pidCoolThrttlngRngValidator.validate();
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			areValuesValid = false;
			errors.add(null, errorBean);
		}

		try {
			validateMap.put("_Context.currentValue", Float.toString((pidBean.getCoolingIntegralAction().getValue())));
			com.honeywell.ascot.validator.cvahu.pid.PidCoolingIntegralAction pidCoolIntgrlActionValidator = new com.honeywell.ascot.validator.cvahu.pid.PidCoolingIntegralAction(
					validateMap);
			pidCoolIntgrlActionValidator.validate();
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			areValuesValid = false;
			errors.add(null, errorBean);

		}

		try {
			validateMap.put("_Context.currentValue", Float
					.toString((pidBean.getCoolingDerivativeAction().getValue())));
			com.honeywell.ascot.validator.cvahu.pid.PidCoolingDerivativeAction pidCoolDerAcValidator = new com.honeywell.ascot.validator.cvahu.pid.PidCoolingDerivativeAction(
					validateMap);
			pidCoolDerAcValidator.validate();
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			areValuesValid = false;
			errors.add(null, errorBean);

		}

		try {
			validateMap.put("_Context.currentValue", Float
					.toString((pidBean.getHeatingThrottlingRange().getValue())));
			com.honeywell.ascot.validator.cvahu.pid.PidHeatingThrottlingRange pidHeatthrttlngRngValidator = new com.honeywell.ascot.validator.cvahu.pid.PidHeatingThrottlingRange(
					validateMap);
			pidHeatthrttlngRngValidator.validate();
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			areValuesValid = false;
			errors.add(null, errorBean);

		}

		try {
			validateMap.put("_Context.currentValue", Float.toString((pidBean.getHeatingIntegralAction().getValue())));
			com.honeywell.ascot.validator.cvahu.pid.PidHeatingIntegralAction pidHeatIntgrlActionValidator = new com.honeywell.ascot.validator.cvahu.pid.PidHeatingIntegralAction(
					validateMap);
			pidHeatIntgrlActionValidator.validate();
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			areValuesValid = false;
			errors.add(null, errorBean);

		}

		try {
			validateMap.put("_Context.currentValue", Float
					.toString((pidBean.getHeatingDerivativeAction().getValue())));
			com.honeywell.ascot.validator.cvahu.pid.PidHeatingDerivativeAction pidHeatDerivedActionValidator = new com.honeywell.ascot.validator.cvahu.pid.PidHeatingDerivativeAction(
					validateMap);
			pidHeatDerivedActionValidator.validate();
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			areValuesValid = false;
			errors.add(null, errorBean);

		}

		// False as soon as any one of the six blocks caught a validation error.
		return areValuesValid;

	}

}
