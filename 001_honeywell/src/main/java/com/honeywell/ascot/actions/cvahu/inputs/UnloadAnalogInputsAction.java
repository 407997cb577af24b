/*
 * Checks the analog (modulating) input names a user submitted for a CVAHU device and, if all
 * checks pass, copies those names into the device configuration held in the session. Twenty input
 * beans are read from the request-scoped "CvahuAnalogInputsConfigurationBean", and each name is
 * passed to its own validator through one shared parameter map. A single cross-list check then
 * confirms that names are unique across the binary inputs, these analog inputs and the inputs of
 * two accessory loops. Every failure becomes an error bean in one vector. Any failure forwards to
 * "failure" with those errors. Otherwise updateInputConfig copies each name into the session's
 * modulating inputs configuration, both step-modified flags are cleared, and control forwards to
 * "success".
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.UniqueNameValidator;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationDatInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationFilterStaticPressInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationMixedAirTempInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationMonitorSensorInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOatInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRatInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirCO2InputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirHumInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceCO2InputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp1InputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp2InputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp3InputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp4InputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp5InputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTempInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfgInputName;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * UI action class which is invoked on click of save inputs config parameters for CVAHU.
 */
public class UnloadAnalogInputsAction extends AbstractAction {

	/**
	 * Validates the analog input names and copies them into the device configuration.
	 */
	public void execute() throws Exception {

		// The session carries the device configuration that persists between wizard steps, while
		// the request carries only the values submitted with this save.
		IUIFwRequest request = getRequest();
		IUIFwResponse response = getResponse();
		IUIFwSession session = request.getSession();
		// This flag starts true and is only ever set to false, so a single failed check anywhere
		// stops the copy stage.
		boolean isValidationSuccess = true;

		// Errors are collected rather than thrown, so the user sees every failing input name in
		// one response instead of only the first.
		BVector errorMessageVector = new BVector();

		// The session device bean is both the destination of the copy and the "SessionBean"
		// context given to every validator. The cast assumes the session holds a CVAHU
		// configuration bean.
		final BCvahuDeviceConfigBean deviceDatas = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");

		// The copy stage uses this bean only to reach the modulating inputs configuration, which
		// supplies the destination beans.
		final BCvahuInputsConfigurationBean deviceInputConfigBean = (BCvahuInputsConfigurationBean)deviceDatas.getInputsConfigurationBean();


		// These are the names exactly as submitted. They are not yet saved, and the uniqueness
		// check below compares them against the saved binary and loop inputs.
		final BCvahuModulatingInputsCfgBean analogInputsBean =
		    (BCvahuModulatingInputsCfgBean) request.getBean("CvahuAnalogInputsConfigurationBean");

		// One variable is reused by every catch block. Each error bean is added to the vector as
		// soon as it is built, so overwriting the variable loses nothing.
		BAxWzMessageBean errorBean;

		//Input Name Uniqueness Validation

		Map map = new HashMap();
		// All validators share this one map. "SessionBean" stays fixed, and "_Context.inputName"
		// is overwritten just before each validator is built. Each validator therefore sees only
		// its own input's name, provided it reads the value before the next put.
		map.put("SessionBean", deviceDatas);

		
		// Each block follows the same pattern: put the name, construct the validator and validate
		// at once. A LocalizableRuntimeException is turned into an error bean by ActionsUtil.
		// Other exception types are not caught here and leave execute.
		try {
			map.put("_Context.inputName", analogInputsBean.getSpaceTempInputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationSpaceTempInputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			// A failed check marks the whole save as failed but does not stop the remaining
			// blocks, so later inputs are still checked.
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			// A null name is passed to BVector.add, so the vector assigns the slot itself. Several
			// errors can therefore sit side by side.
			errorMessageVector.add(null,errorBean);
		}
		

		
		try {
			// Each of the five numbered space temperature inputs has a validator class of its own,
			// so each is checked separately rather than in a loop.
			map.put("_Context.inputName", analogInputsBean.getSpaceTemp1InputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationSpaceTemp1InputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}
 

		
		try {
			map.put("_Context.inputName", analogInputsBean.getSpaceTemp2InputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationSpaceTemp2InputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}
		

		
		try {
			map.put("_Context.inputName", analogInputsBean.getSpaceTemp3InputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationSpaceTemp3InputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}
		

		
		try {
			map.put("_Context.inputName", analogInputsBean.getSpaceTemp4InputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationSpaceTemp4InputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}
		


		try {
			map.put("_Context.inputName", analogInputsBean.getSpaceTemp5InputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationSpaceTemp5InputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}
		


		
		// The setpoint is validated after the numbered sensors but copied first in the copy stage.
		// The order has no effect because each copy writes a different destination bean.
		try {
			map.put("_Context.inputName", analogInputsBean.getSpaceTempSetPtInputCfg().getInputName().getValue());
			( new InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}
		
		
		try {
			// This check and each one below repeat the pattern at the first try block. A new
			// validator also needs a matching getter on the source bean and a matching
			// updateInputConfig call, or its name is validated but never saved.
			map.put("_Context.inputName", analogInputsBean.getDatInputCfg().getInputName().getValue());
		    (new InputsCfgModulatingInputsConfigurationDatInputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}

		

		
		
		
		try {
			map.put("_Context.inputName", analogInputsBean.getRatInputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationRatInputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}

		
		

		
		try {
			map.put("_Context.inputName", analogInputsBean.getMixedAirTempInputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationMixedAirTempInputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}

		
		

		
		try {
			// This getter and its validator have no "InputCfg" suffix, unlike the others, so any
			// new input should follow the getter name the bean actually exposes.
			map.put("_Context.inputName", analogInputsBean.getFilterStaticPress().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationFilterStaticPressInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}

		
		

		
		try {
			map.put("_Context.inputName", analogInputsBean.getSpaceHumidityInputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}

		
		
		
		try {
			map.put("_Context.inputName", analogInputsBean.getSpaceCO2InputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationSpaceCO2InputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}

		
		try {
			// Names reach each validator as the raw value of the BHonString, read from the
			// submitted bean.
			map.put("_Context.inputName", analogInputsBean.getOatInputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationOatInputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}

		
		

		try {
			map.put("_Context.inputName", analogInputsBean.getOutdoorHumidityInputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}

		

		try {
			map.put("_Context.inputName", analogInputsBean.getOutdoorEnthalpyInputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}		

		
		

		try {
			map.put("_Context.inputName", analogInputsBean.getMonitorSensorInputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationMonitorSensorInputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}

		
		

		try {
			map.put("_Context.inputName", analogInputsBean.getRetAirHumInputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationRetAirHumInputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}

		
		

		try {
			map.put("_Context.inputName", analogInputsBean.getRetAirEnthalpyInputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}		


		try {
			// This is the last per-input check. After it, the vector holds one error per failing
			// input, and the cross-list uniqueness check appends its errors below.
			map.put("_Context.inputName", analogInputsBean.getRetAirCO2InputCfg().getInputName().getValue());
			(new InputsCfgModulatingInputsConfigurationRetAirCO2InputCfgInputName(map)).validate();
		}
		catch (LocalizableRuntimeException l) {
			errorBean = ActionsUtil.getErrorBean(l);
			isValidationSuccess = false;
			errorMessageVector.add(null,errorBean);
		}		

		
		
		// The two accessory loops are found by the fixed keys "loop1" and "loop2" through the
		// IDeviceBean interface. Their inputs are added to the uniqueness comparison.
		BAccessoryLoopBean accessoryLoop1 = (BAccessoryLoopBean)((IDeviceBean) deviceDatas).getAccessoryLoop("loop1");
		BAccessoryLoopBean accessoryLoop2 = (BAccessoryLoopBean)((IDeviceBean) deviceDatas).getAccessoryLoop("loop2");

		
		// The non-short-circuit & always runs the uniqueness validator, even when an earlier check
		// has already failed, so its errors are added to the same vector. For example, false &
		// false stays false with both sets of messages present. With && the duplicate-name errors
		// would be hidden until the other errors were fixed. The lexicon from this class supplies
		// the message text.
		isValidationSuccess = isValidationSuccess & UniqueNameValidator.validateUniqueInputNames(
		        new BInputsConfigurationBean[] { deviceDatas.getInputsCfg().getBinaryInputsConfiguration(), analogInputsBean,
		        		accessoryLoop1.getInputs() ,accessoryLoop2.getInputs()}, errorMessageVector, UtilityClass.getLexicon(getClass()));
		
		 

		// The trace records only the combined result, not which check failed. The error vector
		// holds those details.
		UtilityClass.LOG.trace("isValidationSuccess: " + isValidationSuccess);

		// On failure the method returns before any copy. The session configuration keeps its
		// earlier names, and the user's edits survive only in the request bean and the error
		// display.
		if (!isValidationSuccess) {

			// The errors are published under "ErrorMessageBean", the same key the check below
			// looks for.
			response.addBean("ErrorMessageBean", errorMessageVector);
			response.setForward("failure");
			return;
		}

		// This check reads the response, which carries no error bean from this method, because the
		// failure path has already returned. If the response already holds an "ErrorMessageBean",
		// nothing is copied and the forward is "failure", even though every check passed.
		if (response.getBean("ErrorMessageBean") == null) {
			// These are the source beans from the submitted request, paired one to one with the
			// controller beans read next.
			BInputBean spaceTempBean = analogInputsBean.getSpaceTempInputCfg();
			BInputBean spaceTempSetPointBean = analogInputsBean.getSpaceTempSetPtInputCfg();
			BInputBean datInputBean = analogInputsBean.getDatInputCfg();
			BInputBean ratInputBean = analogInputsBean.getRatInputCfg();
			BInputBean mixedAirTempInputBean = analogInputsBean.getMixedAirTempInputCfg();
			BInputBean filterStaticPressInputBean = analogInputsBean.getFilterStaticPress();
			BInputBean spaceHumidityInputBean = analogInputsBean.getSpaceHumidityInputCfg();
			BInputBean oatInputBean = analogInputsBean.getOatInputCfg();
			BInputBean spaceCO2InputBean = analogInputsBean.getSpaceCO2InputCfg();
			BInputBean outdoorHumidityInputBean = analogInputsBean.getOutdoorHumidityInputCfg();
			BInputBean outdoorEnthalpyInputBean = analogInputsBean.getOutdoorEnthalpyInputCfg();
			BInputBean monitorSensorInputBean = analogInputsBean.getMonitorSensorInputCfg();
			BInputBean retAirHumInputBean = analogInputsBean.getRetAirHumInputCfg();
			BInputBean retAirCO2InputBean = analogInputsBean.getRetAirCO2InputCfg();
			BInputBean retAirEnthalpyInputBean = analogInputsBean.getRetAirEnthalpyInputCfg();

			// The destination beans live in the session's modulating inputs configuration. Writing
			// to them changes the device configuration that later steps see.
			BInputBean controllerSpaceTemp = deviceInputConfigBean.getModulatingInputsConfiguration()
			        .getSpaceTempInputCfg();
			BInputBean controllerSpaceTempSetPoint = deviceInputConfigBean.getModulatingInputsConfiguration()
			        .getSpaceTempSetPtInputCfg();
			BInputBean controllerDatInput = deviceInputConfigBean.getModulatingInputsConfiguration().getDatInputCfg();
			BInputBean controllerRatInput = deviceInputConfigBean.getModulatingInputsConfiguration().getRatInputCfg();
			BInputBean controllerMixedAirTemp = deviceInputConfigBean.getModulatingInputsConfiguration()
			        .getMixedAirTempInputCfg();
			BInputBean controllerFilterStaticPress = deviceInputConfigBean.getModulatingInputsConfiguration()
			        .getFilterStaticPress();
			BInputBean controllerSpaceHumidity = deviceInputConfigBean.getModulatingInputsConfiguration()
			        .getSpaceHumidityInputCfg();
			BInputBean controllerSpaceCO2 = deviceInputConfigBean.getModulatingInputsConfiguration().getSpaceCO2InputCfg();

			BInputBean controllerOAT = deviceInputConfigBean.getModulatingInputsConfiguration().getOatInputCfg();
			BInputBean controllerOutdoorHumidity = deviceInputConfigBean.getModulatingInputsConfiguration().getOutdoorHumidityInputCfg();
			BInputBean controllerOutdoorEnthalpy = deviceInputConfigBean.getModulatingInputsConfiguration().getOutdoorEnthalpyInputCfg();
			BInputBean controllerMonitorSensor = deviceInputConfigBean.getModulatingInputsConfiguration().getMonitorSensorInputCfg();
			BInputBean controllerRetAirHum = deviceInputConfigBean.getModulatingInputsConfiguration().getRetAirHumInputCfg();
			BInputBean controllerRetAirCO2 = deviceInputConfigBean.getModulatingInputsConfiguration().getRetAirCO2InputCfg();
			BInputBean controllerRetAirEnthalpy = deviceInputConfigBean.getModulatingInputsConfiguration().getRetAirEnthalpyInputCfg();
			
			// Each call copies only the input name. Any other properties of the paired beans stay
			// as they were.
			updateInputConfig(spaceTempSetPointBean, controllerSpaceTempSetPoint);
			updateInputConfig(spaceTempBean, controllerSpaceTemp);
			// The five numbered space temperature inputs are paired inline without local
			// variables. This has the same effect as the named pairs.
			updateInputConfig(analogInputsBean.getSpaceTemp1InputCfg(),deviceInputConfigBean.getModulatingInputsConfiguration().getSpaceTemp1InputCfg());
			updateInputConfig(analogInputsBean.getSpaceTemp2InputCfg(),deviceInputConfigBean.getModulatingInputsConfiguration().getSpaceTemp2InputCfg());
			updateInputConfig(analogInputsBean.getSpaceTemp3InputCfg(),deviceInputConfigBean.getModulatingInputsConfiguration().getSpaceTemp3InputCfg());
			updateInputConfig(analogInputsBean.getSpaceTemp4InputCfg(),deviceInputConfigBean.getModulatingInputsConfiguration().getSpaceTemp4InputCfg());
			updateInputConfig(analogInputsBean.getSpaceTemp5InputCfg(),deviceInputConfigBean.getModulatingInputsConfiguration().getSpaceTemp5InputCfg());
			updateInputConfig(datInputBean, controllerDatInput);
			updateInputConfig(ratInputBean, controllerRatInput);
			updateInputConfig(mixedAirTempInputBean, controllerMixedAirTemp);
			updateInputConfig(filterStaticPressInputBean, controllerFilterStaticPress);
			updateInputConfig(spaceHumidityInputBean, controllerSpaceHumidity);
			updateInputConfig(spaceCO2InputBean, controllerSpaceCO2);

			updateInputConfig(oatInputBean, controllerOAT);
			updateInputConfig(outdoorHumidityInputBean, controllerOutdoorHumidity);
			updateInputConfig(outdoorEnthalpyInputBean, controllerOutdoorEnthalpy);
			updateInputConfig(monitorSensorInputBean, controllerMonitorSensor);
			// Return-air CO2 is copied before humidity and enthalpy, unlike the validation order.
			// The order does not matter because each pair is independent.
			updateInputConfig(retAirCO2InputBean, controllerRetAirCO2);
			updateInputConfig(retAirHumInputBean, controllerRetAirHum);
			updateInputConfig(retAirEnthalpyInputBean, controllerRetAirEnthalpy);
						

			// Clearing both modified flags after the copy marks this inputs step as saved. The
			// failure paths leave the flags as they were.
			deviceDatas.getInputsCfg().getIsCustomWiringStepModified().setValue(false);
			deviceDatas.getInputsCfg().getIsStepModified().setValue(false);

		

			// "success" is forwarded only when every check passed and all twenty names have been
			// copied.
			response.setForward("success");
		}
		else {
			// This branch is reached only when the response already held an error bean before this
			// method ran. It forwards to "failure" without any copy.
			response.setForward("failure");
		}

	}

	/**
	 * Copies the input name of the analog input bean into the configuration bean.
	 * @param analogInputBean the analog input bean object
	 * @param inputCfgConfig the analog inputs configuration bean object
	 */
	protected void updateInputConfig(BInputBean analogInputBean, BInputBean inputCfgConfig) {

		// The trace logs each name as it is copied, which pairs with the combined validation trace
		// above for following a save.
		UtilityClass.LOG.trace("Input name: " + analogInputBean.getInputName().getValue());

		// The name is given as a new copy, so the configuration bean does not hold the request
		// bean's own string instance. The cast is needed because newCopy returns a general value
		// type.
		inputCfgConfig.setInputName((BHonString) analogInputBean.getInputName().newCopy());

	}

}
