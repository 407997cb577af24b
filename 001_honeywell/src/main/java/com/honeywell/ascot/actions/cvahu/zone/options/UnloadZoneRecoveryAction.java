/*
 * Validates the eight recovery ramp settings submitted for zone options. On success it records the
 * changed parameters and stores the submitted recovery bean in the session's device configuration.
 * execute reads the request bean and the session's device configuration, then
 * validateOccupancySetpoints runs each ramp validator in turn against one shared parameter map,
 * collecting every failure rather than stopping at the first. Any failure forwards to "failure"
 * with the collected errors and leaves the device configuration untouched. Only a full pass
 * updates modified-parameter tracking, clears the step-modified flag and forwards to "success".
 */
package com.honeywell.ascot.actions.cvahu.zone.options;

import com.honeywell.ascot.actions.cvahu.UnloadCvahuStepAction;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BRecoveryCfg;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.validator.cvahu.recovery.ZoneOptionsCfgRecoveryCfgClMaxRampRate;
import com.honeywell.ascot.validator.cvahu.recovery.ZoneOptionsCfgRecoveryCfgClMinRampRate;
import com.honeywell.ascot.validator.cvahu.recovery.ZoneOptionsCfgRecoveryCfgHtMaxRampRate;
import com.honeywell.ascot.validator.cvahu.recovery.ZoneOptionsCfgRecoveryCfgHtMinRampRate;
import com.honeywell.ascot.validator.cvahu.recovery.ZoneOptionsCfgRecoveryCfgMaxOATClRamp;
import com.honeywell.ascot.validator.cvahu.recovery.ZoneOptionsCfgRecoveryCfgMaxOATHtRamp;
import com.honeywell.ascot.validator.cvahu.recovery.ZoneOptionsCfgRecoveryCfgMinOATClRamp;
import com.honeywell.ascot.validator.cvahu.recovery.ZoneOptionsCfgRecoveryCfgMinOATHtRamp;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class UnloadZoneRecoveryAction extends UnloadCvahuStepAction
{

	public void execute() throws Exception
	{
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();

		// The submitted values come from the request, while the device configuration that receives
		// them lives in the session and persists across steps.
		BRecoveryCfg recoveryBean = (BRecoveryCfg) request.getBean("CvahuRecoveryBean");

		BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");

		boolean isValidationSuccess = true;

		BVector errors = new BVector();

		// The map carries context to every validator: the session's device configuration under
		// "SessionBean", plus the value under test under "_Context.currentValue", which each
		// validation step overwrites.
		Map inlineValidationParamsMap = new HashMap();

		inlineValidationParamsMap.put("SessionBean", deviceConfigBean);
		
		// The result is false when any of the eight checks threw, and errors then holds one entry
		// per failed check.
		isValidationSuccess = isValidationSuccess & validateOccupancySetpoints(recoveryBean, isValidationSuccess, errors,
				inlineValidationParamsMap);

		// On failure nothing is written back, so the stored recovery configuration keeps its
		// previous values and the user sees every collected error at once.
		if (!isValidationSuccess)
		{
			response.addBean("ErrorMessageBean", errors);
			response.setForward("failure");
			return;
		}		

		// This call reads the stored recovery configuration before setRecoveryCfg replaces it, so
		// it receives the old settings together with the submitted bean and must stay ahead of
		// that replacement.
		addToModifiedParams(deviceConfigBean.getZoneOptionsCfg().getRecoveryCfg(), recoveryBean, (BModifiedParamsBean) session
				.getBean("ModifiedParamsInfo"));
		
		// The flag is cleared on the submitted bean before it becomes the stored configuration, so
		// the stored copy carries a false step-modified flag.
		recoveryBean.setIsStepModified(new BHonBoolean(false));

		deviceConfigBean.getZoneOptionsCfg().setRecoveryCfg(recoveryBean);

		response.setForward("success");
	}

	/**
	 * Runs the eight ramp validators in a fixed order, each in its own try block so that one
	 * failure does not skip the rest. Each block puts the string form of one float value under
	 * "_Context.currentValue" and builds a new validator from the map. A
	 * LocalizableRuntimeException becomes an error bean appended to errors and sets the result to
	 * false. Example: if only the cooling minimum and heating maximum fail, errors ends with two
	 * beans in that order and the method returns false.
	 */
	private final boolean validateOccupancySetpoints(BRecoveryCfg recoveryBean, boolean isValidationSuccess, BVector errors,
			Map inlineValidationParamsMap) throws InvalidParamException
	{
		BAxWzMessageBean errorBean = null;


		try
		{
			 // The put must come before this block's validator is built and run; otherwise the
			 // validator would see the value left by the previous block.
			 inlineValidationParamsMap.put("_Context.currentValue", Float.toString(recoveryBean.getClMinRampRate().getValue()));
	         new ZoneOptionsCfgRecoveryCfgClMinRampRate(inlineValidationParamsMap).validate();

		}
		catch (LocalizableRuntimeException localizableRuntimeException)
		{
			
			errorBean = ActionsUtil.getErrorBean(localizableRuntimeException);
			// Only a failure changes the result; a passing check leaves the incoming value, true
			// from execute, as it was.
			isValidationSuccess = false;
			errors.add(null, errorBean);

		}

		try
		{

			inlineValidationParamsMap.put("_Context.currentValue", Float.toString(recoveryBean.getClMaxRampRate().getValue()));
	         new ZoneOptionsCfgRecoveryCfgClMaxRampRate(inlineValidationParamsMap).validate();

		}
		catch (LocalizableRuntimeException localizableRuntimeException)
		{
			
			// Add the error to the beans errorBean Vector
			errorBean = ActionsUtil.getErrorBean(localizableRuntimeException);
			isValidationSuccess = false;
			errors.add(null, errorBean);

		}
		
		try
		{

			inlineValidationParamsMap.put("_Context.currentValue", Float.toString(recoveryBean.getHtMinRampRate().getValue()));
	         new ZoneOptionsCfgRecoveryCfgHtMinRampRate(inlineValidationParamsMap).validate();

		}
		catch (LocalizableRuntimeException localizableRuntimeException)
		{
			
			// Add the error to the beans errorBean Vector
			errorBean = ActionsUtil.getErrorBean(localizableRuntimeException);
			isValidationSuccess = false;
			errors.add(null, errorBean);

		}
		try
		{

			inlineValidationParamsMap.put("_Context.currentValue", Float.toString(recoveryBean.getHtMaxRampRate().getValue()));
	         new ZoneOptionsCfgRecoveryCfgHtMaxRampRate(inlineValidationParamsMap).validate();

		}
		catch (LocalizableRuntimeException localizableRuntimeException)
		{
			
			// Add the error to the beans errorBean Vector
			errorBean = ActionsUtil.getErrorBean(localizableRuntimeException);
			isValidationSuccess = false;
			errors.add(null, errorBean);

		}
		try
		{

			// The outside-air ramp checks run heating maximum, cooling minimum, cooling maximum,
			// then heating minimum, which sets the order of their errors.
			inlineValidationParamsMap.put("_Context.currentValue", Float.toString(recoveryBean.getMaxOATHtRamp().getValue()));
	         new ZoneOptionsCfgRecoveryCfgMaxOATHtRamp(inlineValidationParamsMap).validate();

		}
		catch (LocalizableRuntimeException localizableRuntimeException)
		{
			
			// Add the error to the beans errorBean Vector
			errorBean = ActionsUtil.getErrorBean(localizableRuntimeException);
			isValidationSuccess = false;
			errors.add(null, errorBean);

		}
		try
		{

			inlineValidationParamsMap.put("_Context.currentValue", Float.toString(recoveryBean.getMinOATClRamp().getValue()));
	         new ZoneOptionsCfgRecoveryCfgMinOATClRamp(inlineValidationParamsMap).validate();

		}
		catch (LocalizableRuntimeException localizableRuntimeException)
		{
			
			// Add the error to the beans errorBean Vector
			errorBean = ActionsUtil.getErrorBean(localizableRuntimeException);
			isValidationSuccess = false;
			errors.add(null, errorBean);

		}
		try
		{

			inlineValidationParamsMap.put("_Context.currentValue", Float.toString(recoveryBean.getMaxOATClRamp().getValue()));
	         new ZoneOptionsCfgRecoveryCfgMaxOATClRamp(inlineValidationParamsMap).validate();

		}
		catch (LocalizableRuntimeException localizableRuntimeException)
		{
			
			// Add the error to the beans errorBean Vector
			errorBean = ActionsUtil.getErrorBean(localizableRuntimeException);
			isValidationSuccess = false;
			errors.add(null, errorBean);

		}
		try
		{

			inlineValidationParamsMap.put("_Context.currentValue", Float.toString(recoveryBean.getMinOATHtRamp().getValue()));
	         new ZoneOptionsCfgRecoveryCfgMinOATHtRamp(inlineValidationParamsMap).validate();

		}
		catch (LocalizableRuntimeException localizableRuntimeException)
		{
			
			// Add the error to the beans errorBean Vector
			errorBean = ActionsUtil.getErrorBean(localizableRuntimeException);
			isValidationSuccess = false;
			errors.add(null, errorBean);

		}

		// True only when no block caught an exception, given the true passed in by execute.
		return isValidationSuccess;
		

	}
}
