/*
 * Runs several unload checks in a fixed order and lets each one run even when an earlier check
 * fails. First the pressure-type rules run on the "configuration" child. Then two custom-sensor
 * unit rules run on the "customSensors" child. Last, a pressure-independent setup is checked for
 * an airflow velocity sensor. Failures are collected into one BVector before the single success or
 * failure forward.
 */
package com.honeywell.ascot.validator;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.configuration.PressureTypeRules;
import com.honeywell.ascot.customsensors.customsensor1.ApplicationUnitTypeRules;
import com.honeywell.ascot.enums.BAirFlowVelocitySensorEnum;
import com.honeywell.ascot.enums.BPressureTypeEnum;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/** 
 * Runs the unload checks on the device configuration and the custom sensors.
 * Any failed check adds an error message and forwards to failure.
 *
 */

public class GlobalValidatorOnUnload extends AbstractValidator {

	public GlobalValidatorOnUnload() {
		super();
	}

	public boolean validate() throws Exception {

		IUIFwSession session = getRequest().getSession();

        IUIFwResponse response = getResponse();
		// The same session bean is later cast to BVavDeviceConfigBean, so it must be a VAV device
		// configuration or validate() ends with a ClassCastException.
		BAscotBean configBean = (BAscotBean) session.getBean("DeviceConfigBean");
		
		boolean isValid = true;
		
		BVector erros = new BVector();
		
		// A WarningException from the pressure rules is dropped: it neither fails validation nor
		// adds a message; only LocalizableRuntimeException counts.
		try {
			BAscotBean configuration =(BAscotBean) configBean.get("configuration");			
			new PressureTypeRules().validateOnUnload(session, configuration);	
		} catch (final WarningException ex) {
			
		} catch (LocalizableRuntimeException ex) {
			
			// "&= false" has the same effect as assigning false, and once false, isValid stays
			// false for the rest of the method.
			isValid &= false;
			
			addErrorMessage(erros, ex);
		}
		
		BAscotBean sensorBean = (BAscotBean) configBean.get("customSensors");

		try {
			// The second rule class shares this simple name but lives in the customsensor2
			// package, hence its fully qualified name below.
			new ApplicationUnitTypeRules().validateOnUnload(session, sensorBean);
		} catch (LocalizableRuntimeException ex) {
			
			isValid &= false;
			
			addErrorMessage(erros, ex);
		} 

		// This re-reads the same child, so both sensor rule sets validate the same bean.
		sensorBean = (BAscotBean) configBean.get("customSensors");
		try {
			new com.honeywell.ascot.customsensors.customsensor2.ApplicationUnitTypeRules().validateOnUnload(session, sensorBean);
		} catch (LocalizableRuntimeException ex) {
			
			isValid &= false;
			
			addErrorMessage(erros, ex);
		}

		BVavInputsConfigurationBean inputConfigBean = (BVavInputsConfigurationBean)((BVavDeviceConfigBean) configBean).getInputsConfigurationBean();
		
		// An error is raised only for the combination of an Undefined input source and
		// PressureIndependent; a pressure-dependent configuration without the sensor passes.
		if ( inputConfigBean.getAirFlowVelocitySensor().getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.Undefined.getTag()) && ((BVavDeviceConfigBean)configBean).getConfiguration().getPressureType().getValue().getTag().equals(BPressureTypeEnum.PressureIndependent.getTag()))
		{
			isValid &= false;
			
			BAxWzMessageBean message = new BAxWzMessageBean();
			message.setMessageType(BMessageType.error);
			message.setErrorMessage("airFlowVelSnsr.not.configured");
			erros.add(null, message);
		}
		
		if (isValid == false){
			response.addBean("ErrorMessageBean", erros);
			response.setForward("failure");
			return false;
		}
		
		response.setForward("success");
		return true;
	}
	
	private final void addErrorMessage(BVector erros, LocalizableRuntimeException ex) {
		
		BAxWzMessageBean message = new BAxWzMessageBean();
		message.setMessageType(BMessageType.error);
		// Only the lexicon key is kept, so any arguments the exception carried are not in the
		// message shown.
		message.setErrorMessage(ex.getLexiconKey());
		
		erros.add(null, message);
	}
}
