/*
 * Validates an outputs configuration page submitted in the request and, when it passes, copies its
 * values into the device configuration held in the session. execute first runs the output-name
 * rules and two other rules on the submitted bean, gathering every failure as an error bean
 * instead of stopping at the first. If any of these fail it forwards to "failure". Otherwise
 * validateOutputFields checks the PWM or floating-motor settings of five outputs, clearing the
 * shared isValidationSuccess flag on any failure. Only if no error bean was put on the response
 * are the values copied and the forward set to "success".
 */
package com.honeywell.ascot.actions.outputs;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavOutputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingControlSettingBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BPwmControlSettingBean;
import com.honeywell.ascot.outputs.ModulateReheatFlowRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.AutoSyncIntervalRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.FloatingMotorTravelTimeRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.StartupDelayRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.StartupSyncPositionRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.pwmoutputsettings.PwmFullScaleRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.pwmoutputsettings.PwmPeriodRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.pwmoutputsettings.PwmZeroScaleRules;
import com.honeywell.ascot.outputs.peripheralMinPosRules;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashSet;
import java.util.Set;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * Page action whose execute reads the request, session and response given by the framework base
 * class and picks the next page through the "success" or "failure" forward names.
 */
public class UnloadOutputsAction extends AbstractAction {

	/**
	 * Shared pass/fail flag for the second validation phase: init sets it to true when the action
	 * is built, each settings validator only ever clears it with &= false, and
	 * validateOutputFields reads it after all five validators have run.
	 */
	boolean isValidationSuccess;

	/**
	 * Gets the submitted bean from the request and the device configuration from the session,
	 * validates in two phases, then copies fields from the request bean into the session bean. It
	 * returns early after the first phase if any rule threw, so no session value is changed then.
	 */
	public void execute() throws Exception {

		IUIFwRequest request = getRequest();
		IUIFwResponse response = getResponse();
		IUIFwSession session = request.getSession();

		Set keys = new HashSet();
		Object result = null;
		int errorindex = 0;
		boolean validationResult=true;
		// Collects one error bean per failed first-phase rule, so the error page can list every
		// problem at once.
		BVector errorBeanVector = new BVector();
		BVavDeviceConfigBean deviceConfig = null;
		
		
		BAxWzMessageBean chptmpExpBean = null;
		// The session's DeviceConfigBean is the copy target. It is read here before any check, so
		// a missing session bean fails at the next line with a NullPointerException rather than a
		// validation message.
		deviceConfig = (BVavDeviceConfigBean) session.getBean("DeviceConfigBean");
		// Outputs section of the session configuration; the output beans read from it further down
		// are the ones written to.
		BVavOutputsConfigurationBean dvconfoubean = deviceConfig.getOutputs();

		chptmpExpBean = new BAxWzMessageBean();

		// Bean holding the values just submitted from the page. It is the input to every rule and
		// the source of every copied value.
		BVavOutputsConfigurationBean vouconfbean = (BVavOutputsConfigurationBean) request
				.getBean("VavOutputsConfigurationBean");

		// Each rule is called in its own try block so that one throwing
		// LocalizableRuntimeException does not skip the later rules. Only that exception type is
		// caught, so any other exception leaves execute. The twelve name rules come from twelve
		// different packages, one per output kind, and each gets the same session and submitted
		// bean.
		try {
			new  com.honeywell.ascot.outputs.dampermotorconfiguration.OutputNameRules().validateOnUnload(session, vouconfbean);
		} catch (LocalizableRuntimeException localizedMessage) {
			// A failure clears the local flag and turns the localized exception into an error bean
			// through VAVActionsUtil.
			validationResult = false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(localizedMessage));  
		}
		try {
			new  com.honeywell.ascot.outputs.peripheralheat.OutputNameRules().validateOnUnload(session, vouconfbean);
		} catch (LocalizableRuntimeException localizedMessage) {
			validationResult = false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(localizedMessage));  
		}
		try {
			new  com.honeywell.ascot.outputs.reheatmotorconfiguration.OutputNameRules().validateOnUnload(session, vouconfbean);
		} catch (LocalizableRuntimeException localizedMessage) {
			validationResult = false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(localizedMessage));  
		}
		try {
			new com.honeywell.ascot.outputs.fanmotorconfiguration.OutputNameRules().validateOnUnload(session, vouconfbean);
		} catch (LocalizableRuntimeException localizedMessage) {
			validationResult = false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(localizedMessage));
			
		}
		try {
			new  com.honeywell.ascot.outputs.wallmoduleoccstatusled.OutputNameRules().validateOnUnload(session, vouconfbean);
		} catch (LocalizableRuntimeException localizedMessage) {
			validationResult = false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(localizedMessage));  
		}
		try {
			new  com.honeywell.ascot.outputs.auxdigital.OutputNameRules().validateOnUnload(session, vouconfbean);
		} catch (LocalizableRuntimeException localizedMessage) {
			// Using &= false gives the same result as = false: the flag ends up false whatever its
			// earlier value.
			validationResult &= false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(localizedMessage));  
		}
		try {
			new  com.honeywell.ascot.outputs.auxpulseoff.OutputNameRules().validateOnUnload(session, vouconfbean);
		} catch (LocalizableRuntimeException localizedMessage) {
			validationResult &= false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(localizedMessage));  
		}
		try {
			new  com.honeywell.ascot.outputs.auxpulseon.OutputNameRules().validateOnUnload(session, vouconfbean);
		} catch (LocalizableRuntimeException localizedMessage) {
			validationResult &= false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(localizedMessage));  
		}
		try {
			new  com.honeywell.ascot.outputs.freedigital.OutputNameRules().validateOnUnload(session, vouconfbean);
		} catch (LocalizableRuntimeException localizedMessage) {
			validationResult &= false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(localizedMessage));  
		}
		try {
			new  com.honeywell.ascot.outputs.freepulseon.OutputNameRules().validateOnUnload(session, vouconfbean);
		} catch (LocalizableRuntimeException localizedMessage) {
			validationResult &= false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(localizedMessage));  
		}
		try {
			new  com.honeywell.ascot.outputs.freepulseoff.OutputNameRules().validateOnUnload(session, vouconfbean);
		} catch (LocalizableRuntimeException localizedMessage) {
			validationResult &= false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(localizedMessage));  
		}
		try {
			new  com.honeywell.ascot.outputs.freeanalog.OutputNameRules().validateOnUnload(session, vouconfbean);
		} catch (LocalizableRuntimeException localizedMessage) {
			validationResult &= false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(localizedMessage));  
		}
		
		// Beyond the names, the first phase also runs the modulate reheat flow rule and the
		// peripheral minimum position rule, for fourteen checks in all. For example, if three of
		// them throw, the vector holds three error beans and the page goes to failure.
		try {
			new  ModulateReheatFlowRules().validateOnUnload(session, vouconfbean);
		} catch (LocalizableRuntimeException localizedMessage) {
			validationResult &= false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(localizedMessage));  
		}
		
		try {
			new  peripheralMinPosRules().validateOnUnload(session, vouconfbean);
		} catch (LocalizableRuntimeException localizedMessage) {
			validationResult &= false;
			errorBeanVector.add(null, VAVActionsUtil.getErrorBean(localizedMessage));  
		}
		// Any first-phase failure stops the action here: the collected errors go on the response
		// under "ErrorMessageBean", the forward is "failure", and neither the second phase nor the
		// copying runs.
		if(!validationResult){
			response.addBean("ErrorMessageBean", errorBeanVector);
			response.setForward("failure");
			return;
		}
		
		BOutputBean DamperMotorConfigBean = vouconfbean
				.getDamperMotorConfiguration();
		BOutputBean ReheatMotorConfigBean = vouconfbean
				.getReheatMotorConfiguration();
		BOutputBean PeripheralHeatBean = vouconfbean.getPeripheralHeat();
		BOutputBean FanMotorConfigBean = vouconfbean.getFanMotorConfiguration();
		BOutputBean FreeAnalogBean = vouconfbean.getFreeAnalog();

		// Second phase: validateOutputFields checks motor settings and, on failure, puts its own
		// "ErrorMessageBean" and "failure" forward on the response.
		validateOutputFields(vouconfbean, session, response);

		// The only sign of whether the second phase passed is whether validateOutputFields added
		// "ErrorMessageBean" to the response. When the bean is present this block is skipped and
		// the "failure" forward it set stays in force.
		if (response.getBean("ErrorMessageBean") == null) {

			// Target output beans from the session configuration, one per output kind, matching
			// the getters read on the submitted bean below.
			BOutputBean dampermotorconf = dvconfoubean.getDamperMotorConfiguration();
			BOutputBean reheatmotorconf = dvconfoubean
					.getReheatMotorConfiguration();
			BOutputBean peripheralheat = dvconfoubean.getPeripheralHeat();
			BOutputBean fanmotorconf = dvconfoubean.getFanMotorConfiguration();
			BOutputBean freeanalog = dvconfoubean.getFreeAnalog();
			BOutputBean wallmoduleoccstatusled = dvconfoubean
					.getWallModuleOccStatusLED();
			BOutputBean auxdigital = dvconfoubean.getAuxDigital();
			BOutputBean auxpulseoff = dvconfoubean.getAuxPulseOff();
			BOutputBean auxpulseon = dvconfoubean.getAuxPulseOn();
			BOutputBean freedigital = dvconfoubean.getFreeDigital();
			BOutputBean freepulseoff = dvconfoubean.getFreePulseOff();
			BOutputBean freepulseon = dvconfoubean.getFreePulseOn();

			// For each of the five motor-style outputs (damper, reheat, peripheral heat, fan, free
			// analog), the three PWM values and three floating values are copied. This happens
			// whether or not that mode's fields were enabled, and so whether or not they were
			// validated.
			BPwmControlSettingBean dcpwmbean = dampermotorconf
					.getPwmOutputSettings();
			float pwmFullScaleValue;
			pwmFullScaleValue = vouconfbean.getDamperMotorConfiguration()
					.getPwmOutputSettings().getPwmFullScale().getValue();
			// Values are copied through getValue and setValue on the existing session value
			// objects, so the session keeps its own beans and only their contents change.
			dcpwmbean.getPwmFullScale().setValue(pwmFullScaleValue);

			float pwmZeroScaleValue;
			pwmZeroScaleValue = vouconfbean.getDamperMotorConfiguration()
					.getPwmOutputSettings().getPwmZeroScale().getValue();
			dcpwmbean.getPwmZeroScale().setValue(pwmZeroScaleValue);

			float pwmZeropwmPeriod;
			pwmZeropwmPeriod = vouconfbean.getDamperMotorConfiguration()
					.getPwmOutputSettings().getPwmPeriod().getValue();
			dcpwmbean.getPwmPeriod().setValue(pwmZeropwmPeriod);

			// Floating settings of the damper motor: travel time, startup delay and auto sync
			// interval go across; the startup sync position checked during validation is not
			// copied here.
			BFloatingControlSettingBean dcfloatingbean = dampermotorconf
					.getFloatingOutputSettings();

			float persioningMotorTrivavaluel;
			persioningMotorTrivavaluel = vouconfbean
					.getDamperMotorConfiguration().getFloatingOutputSettings()
					.getFloatingMotorTravelTime().getValue();
			dcfloatingbean.getFloatingMotorTravelTime().setValue(
					persioningMotorTrivavaluel);

			float startupDelayvalue;
			startupDelayvalue = vouconfbean
					.getDamperMotorConfiguration().getFloatingOutputSettings()
					.getStartupDelay().getValue();
			dcfloatingbean.getStartupDelay().setValue(startupDelayvalue);

			// The auto sync interval is read and written as an int, unlike the float values around
			// it.
			int Autosyncintervalvalue;
			Autosyncintervalvalue = vouconfbean
					.getDamperMotorConfiguration().getFloatingOutputSettings()
					.getAutoSyncInterval().getValue();
			dcfloatingbean.getAutoSyncInterval().setValue(Autosyncintervalvalue);

			// Same six-value copy for the reheat motor, reusing the local value variables from the
			// damper block.
			BPwmControlSettingBean rhmpwmbean = reheatmotorconf
					.getPwmOutputSettings();

			pwmFullScaleValue = vouconfbean.getReheatMotorConfiguration()
					.getPwmOutputSettings().getPwmFullScale().getValue();
			rhmpwmbean.getPwmFullScale().setValue(pwmFullScaleValue);

			pwmZeroScaleValue = vouconfbean.getReheatMotorConfiguration()
					.getPwmOutputSettings().getPwmZeroScale().getValue();
			rhmpwmbean.getPwmZeroScale().setValue(pwmZeroScaleValue);

			pwmZeropwmPeriod = vouconfbean.getReheatMotorConfiguration()
					.getPwmOutputSettings().getPwmPeriod().getValue();
			rhmpwmbean.getPwmPeriod().setValue(pwmZeropwmPeriod);

			BFloatingControlSettingBean rhmfloatingbean = reheatmotorconf
					.getFloatingOutputSettings();

			persioningMotorTrivavaluel = vouconfbean
					.getReheatMotorConfiguration().getFloatingOutputSettings()
					.getFloatingMotorTravelTime().getValue();
			rhmfloatingbean.getFloatingMotorTravelTime().setValue(
					persioningMotorTrivavaluel);

			startupDelayvalue = vouconfbean.getReheatMotorConfiguration()
					.getFloatingOutputSettings().getStartupDelay().getValue();
			rhmfloatingbean.getStartupDelay().setValue(startupDelayvalue);

			Autosyncintervalvalue = vouconfbean.getReheatMotorConfiguration()
					.getFloatingOutputSettings().getAutoSyncInterval()
					.getValue();
			rhmfloatingbean.getAutoSyncInterval().setValue(Autosyncintervalvalue);

			// Same six-value copy for the peripheral heat output.
			BPwmControlSettingBean phpwmbean = peripheralheat
					.getPwmOutputSettings();

			pwmFullScaleValue = vouconfbean.getPeripheralHeat()
					.getPwmOutputSettings().getPwmFullScale().getValue();
			phpwmbean.getPwmFullScale().setValue(pwmFullScaleValue);

			pwmZeroScaleValue = vouconfbean.getPeripheralHeat()
					.getPwmOutputSettings().getPwmZeroScale().getValue();
			phpwmbean.getPwmZeroScale().setValue(pwmZeroScaleValue);

			pwmZeropwmPeriod = vouconfbean.getPeripheralHeat()
					.getPwmOutputSettings().getPwmPeriod().getValue();
			phpwmbean.getPwmPeriod().setValue(pwmZeropwmPeriod);

			BFloatingControlSettingBean phfloatingbean = peripheralheat
					.getFloatingOutputSettings();

			persioningMotorTrivavaluel = vouconfbean.getPeripheralHeat()
					.getFloatingOutputSettings().getFloatingMotorTravelTime()
					.getValue();
			phfloatingbean.getFloatingMotorTravelTime().setValue(
					persioningMotorTrivavaluel);

			startupDelayvalue = vouconfbean.getPeripheralHeat()
					.getFloatingOutputSettings().getStartupDelay().getValue();
			phfloatingbean.getStartupDelay().setValue(startupDelayvalue);

			Autosyncintervalvalue = vouconfbean.getPeripheralHeat()
					.getFloatingOutputSettings().getAutoSyncInterval()
					.getValue();
			phfloatingbean.getAutoSyncInterval().setValue(Autosyncintervalvalue);

			// Same six-value copy for the fan motor output.
			BPwmControlSettingBean fmpwmbean = fanmotorconf
					.getPwmOutputSettings();

			pwmFullScaleValue = vouconfbean.getFanMotorConfiguration()
					.getPwmOutputSettings().getPwmFullScale().getValue();
			fmpwmbean.getPwmFullScale().setValue(pwmFullScaleValue);

			pwmZeroScaleValue = vouconfbean.getFanMotorConfiguration()
					.getPwmOutputSettings().getPwmZeroScale().getValue();
			fmpwmbean.getPwmZeroScale().setValue(pwmZeroScaleValue);

			pwmZeropwmPeriod = vouconfbean.getFanMotorConfiguration()
					.getPwmOutputSettings().getPwmPeriod().getValue();
			fmpwmbean.getPwmPeriod().setValue(pwmZeropwmPeriod);

			BFloatingControlSettingBean fmfloatingbean = fanmotorconf
					.getFloatingOutputSettings();
			persioningMotorTrivavaluel = vouconfbean
					.getFanMotorConfiguration().getFloatingOutputSettings()
					.getFloatingMotorTravelTime().getValue();
			fmfloatingbean.getFloatingMotorTravelTime().setValue(
					persioningMotorTrivavaluel);

			startupDelayvalue = vouconfbean.getFanMotorConfiguration()
					.getFloatingOutputSettings().getStartupDelay().getValue();
			fmfloatingbean.getStartupDelay().setValue(startupDelayvalue);

			Autosyncintervalvalue = vouconfbean.getFanMotorConfiguration()
					.getFloatingOutputSettings().getAutoSyncInterval()
					.getValue();
			fmfloatingbean.getAutoSyncInterval().setValue(Autosyncintervalvalue);

			// The peripheral minimum position sits directly on the outputs bean rather than on an
			// output bean, so it is copied at that level.
			float PeripheralMinPosvalue;
			PeripheralMinPosvalue = vouconfbean.getPeripheralMinPos().getValue();
			deviceConfig.getOutputs().getPeripheralMinPos()
			.setValue(PeripheralMinPosvalue);

			// Output names are copied for twelve outputs, including the seven (status LED, aux and
			// free digital and pulse outputs) that have no motor settings.
			String ouputnameval = vouconfbean
					.getDamperMotorConfiguration().getOutputName().getValue();
			dampermotorconf.getOutputName().setValue(ouputnameval);

			ouputnameval = vouconfbean
					.getReheatMotorConfiguration().getOutputName().getValue();
			reheatmotorconf.getOutputName().setValue(ouputnameval);

			ouputnameval = vouconfbean.getFanMotorConfiguration()
					.getOutputName().getValue();
			fanmotorconf.getOutputName().setValue(ouputnameval);

			ouputnameval = vouconfbean.getWallModuleOccStatusLED()
					.getOutputName().getValue();
			wallmoduleoccstatusled.getOutputName().setValue(ouputnameval);

			ouputnameval = vouconfbean.getPeripheralHeat()
					.getOutputName().getValue();
			peripheralheat.getOutputName().setValue(ouputnameval);

			ouputnameval = vouconfbean
					.getFreeAnalog().getOutputName().getValue();
			freeanalog.getOutputName().setValue(ouputnameval);

			ouputnameval = vouconfbean
					.getFreeDigital().getOutputName().getValue();
			freedigital.getOutputName().setValue(ouputnameval);

			ouputnameval = vouconfbean
					.getFreePulseOff().getOutputName().getValue();
			freepulseoff.getOutputName().setValue(ouputnameval);

			ouputnameval = vouconfbean
					.getFreePulseOn().getOutputName().getValue();
			freepulseon.getOutputName().setValue(ouputnameval);

			ouputnameval = vouconfbean
					.getAuxDigital().getOutputName().getValue();
			auxdigital.getOutputName().setValue(ouputnameval);

			ouputnameval = vouconfbean
					.getAuxPulseOff().getOutputName().getValue();
			auxpulseoff.getOutputName().setValue(ouputnameval);

			ouputnameval = vouconfbean
					.getAuxPulseOn().getOutputName().getValue();
			auxpulseon.getOutputName().setValue(ouputnameval);

			// The free analog PWM and floating values are copied after the names, apart from the
			// other four motor-style outputs, and in the same six-value pattern.
			BPwmControlSettingBean fapwmbean = freeanalog
					.getPwmOutputSettings();

			pwmFullScaleValue = vouconfbean.getFreeAnalog()
					.getPwmOutputSettings().getPwmFullScale().getValue();
			fapwmbean.getPwmFullScale().setValue(pwmFullScaleValue);

			pwmZeroScaleValue = vouconfbean.getFreeAnalog()
					.getPwmOutputSettings().getPwmZeroScale().getValue();
			fapwmbean.getPwmZeroScale().setValue(pwmZeroScaleValue);

			pwmZeropwmPeriod = vouconfbean.getFreeAnalog()
					.getPwmOutputSettings().getPwmPeriod().getValue();
			fapwmbean.getPwmPeriod().setValue(pwmZeropwmPeriod);

			BFloatingControlSettingBean fafloatingbean = freeanalog
					.getFloatingOutputSettings();
			persioningMotorTrivavaluel = vouconfbean
					.getFreeAnalog().getFloatingOutputSettings()
					.getFloatingMotorTravelTime().getValue();
			fafloatingbean.getFloatingMotorTravelTime().setValue(
					persioningMotorTrivavaluel);

			startupDelayvalue = vouconfbean.getFreeAnalog()
					.getFloatingOutputSettings().getStartupDelay().getValue();
			fafloatingbean.getStartupDelay().setValue(startupDelayvalue);

			Autosyncintervalvalue = vouconfbean.getFreeAnalog()
					.getFloatingOutputSettings().getAutoSyncInterval()
					.getValue();
			fafloatingbean.getAutoSyncInterval().setValue(Autosyncintervalvalue);
			
			// The session's DeviceConfigBean is fetched again under the same key as at the start
			// of execute, so the flags below are set on the configuration that was just updated.
			BVavDeviceConfigBean deviceconfigbean = (BVavDeviceConfigBean) session
					.getBean("DeviceConfigBean");
			// After a successful save both modified flags on the outputs section are cleared to
			// false.
			deviceconfigbean.getOutputs().getIsCustomWiringStepModified().setValue(false);
			deviceconfigbean.getOutputs().getIsStepModified().setValue(false);

			// "success" is set only on this path. If ErrorMessageBean was present, the forward set
			// in validateOutputFields is the one used.
			response.setForward("success");
		}
	}

	/**
	 * Runs the settings validator for each of the five motor-style outputs in turn, passing one
	 * shared error vector. The validators report failure only through errBeanVec and the
	 * isValidationSuccess field, so this method reads the field once, after all five have run.
	 */
	private final void validateOutputFields(BVavOutputsConfigurationBean BVavOutputsConfigurationBean,
			IUIFwSession ses, IUIFwResponse resp) throws Exception {

		// A fresh vector for this phase; the first phase's errors are not carried over, since
		// execute has already returned if there were any.
		BVector errBeanVec = new BVector();

		BOutputBean DamperMotorConfigBean = BVavOutputsConfigurationBean
				.getDamperMotorConfiguration();
		validateDamperOpSettings(BVavOutputsConfigurationBean,
				DamperMotorConfigBean, ses, errBeanVec);

		BOutputBean ReheatMotorConfigBean = BVavOutputsConfigurationBean
				.getReheatMotorConfiguration();
		validateReheatOpSettings(BVavOutputsConfigurationBean,
				ReheatMotorConfigBean, ses, errBeanVec);

		BOutputBean PeripheralHeatBean = BVavOutputsConfigurationBean
				.getPeripheralHeat();
		validatePeripheralOpSettings(BVavOutputsConfigurationBean,
				PeripheralHeatBean, ses, errBeanVec);

		BOutputBean FanMotorConfigBean = BVavOutputsConfigurationBean
				.getFanMotorConfiguration();
		validateFanOpSettings(BVavOutputsConfigurationBean, FanMotorConfigBean,
				ses, errBeanVec);

		BOutputBean FreeAnalogBean = BVavOutputsConfigurationBean
				.getFreeAnalog();
		validateFreeAnalogOpSettings(BVavOutputsConfigurationBean,
				FreeAnalogBean, ses, errBeanVec);

		// On failure the response gets the error vector and the "failure" forward. execute then
		// sees the bean and skips the copy. The return is the last statement either way.
		if (!isValidationSuccess) {
			resp.addBean("ErrorMessageBean", errBeanVec);
			resp.setForward("failure");
			return;
		}

	}

	/**
	 * Validates the damper motor's settings for the one control mode that is in use. If the PWM
	 * period field is enabled, the three PWM rules run. Otherwise, if the floating travel time is
	 * enabled, the four floating rules run. With neither enabled, nothing is checked and the flag
	 * is left as it was.
	 */
	private final void validateDamperOpSettings(
			BVavOutputsConfigurationBean BVavOutputsConfigurationBean,
			BOutputBean OutputBean, IUIFwSession ses, BVector errBeanVec)
					throws Exception {

		BHonFloat PwmPeriod = OutputBean.getPwmOutputSettings()
				.getPwmPeriod();
		BHonFloat FloatingMotorTravelTime = OutputBean
				.getFloatingOutputSettings().getFloatingMotorTravelTime();
		// PWM is tested first, so if both fields report enabled, only the PWM rules run and the
		// floating ones are skipped.
		if (PwmPeriod.getIsEnabled()) {
			try {
				// Like every rule call here, the rule gets the whole outputs bean and the session,
				// not just the damper bean, so the damper bean only decides which rules run.
				new PwmPeriodRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
				
			}
			try {
				new PwmZeroScaleRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new PwmFullScaleRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
		} else if (FloatingMotorTravelTime.getIsEnabled()) {
			// Floating branch: travel time, startup sync position, startup delay and auto sync
			// interval, each in its own try block so that every failure is recorded.
			try {
				new FloatingMotorTravelTimeRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new StartupSyncPositionRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new StartupDelayRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new AutoSyncIntervalRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
		}
	}

	/**
	 * Same enable-driven choice between the PWM and floating rule sets as for the damper, here for
	 * the reheat motor and using the rule classes from the reheat motor configuration packages.
	 */
	private final void validateReheatOpSettings(
			BVavOutputsConfigurationBean BVavOutputsConfigurationBean,
			BOutputBean OutputBean, IUIFwSession ses, BVector errBeanVec)
					throws Exception {

		BHonFloat PwmPeriod = OutputBean.getPwmOutputSettings()
				.getPwmPeriod();
		BHonFloat FloatingMotorTravelTime = OutputBean
				.getFloatingOutputSettings().getFloatingMotorTravelTime();
		if (PwmPeriod.getIsEnabled()) {
			try {
				// Fully qualified names separate these rule classes from the damper ones of the
				// same simple name that are imported at the top.
				new com.honeywell.ascot.outputs.reheatmotorconfiguration.pwmoutputsettings.PwmPeriodRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.reheatmotorconfiguration.pwmoutputsettings.PwmZeroScaleRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.reheatmotorconfiguration.pwmoutputsettings.PwmFullScaleRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
		} else if (FloatingMotorTravelTime.getIsEnabled()) {
			try {
				new com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.FloatingMotorTravelTimeRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.StartupSyncPositionRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.StartupDelayRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.AutoSyncIntervalRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
		}
	}

	/**
	 * Same PWM-or-floating validation for the peripheral heat output, using the peripheral heat
	 * rule packages.
	 */
	private final void validatePeripheralOpSettings(
			BVavOutputsConfigurationBean BVavOutputsConfigurationBean,
			BOutputBean OutputBean, IUIFwSession ses, BVector errBeanVec)
					throws Exception {
		BHonFloat PwmPeriod = OutputBean.getPwmOutputSettings()
				.getPwmPeriod();
		BHonFloat FloatingMotorTravelTime = OutputBean
				.getFloatingOutputSettings().getFloatingMotorTravelTime();
		if (PwmPeriod.getIsEnabled()) {
			try {
				new com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings.PwmPeriodRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings.PwmZeroScaleRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings.PwmFullScaleRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
		} else if (FloatingMotorTravelTime.getIsEnabled()) {
			try {
				new com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.FloatingMotorTravelTimeRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.StartupSyncPositionRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.StartupDelayRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.AutoSyncIntervalRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
		}
	}

	/**
	 * Same PWM-or-floating validation for the fan motor output, using the fan motor configuration
	 * rule packages.
	 */
	private final void validateFanOpSettings(
			BVavOutputsConfigurationBean BVavOutputsConfigurationBean,
			BOutputBean OutputBean, IUIFwSession ses, BVector errBeanVec)
					throws Exception {
		BHonFloat PwmPeriod = OutputBean.getPwmOutputSettings()
				.getPwmPeriod();
		BHonFloat FloatingMotorTravelTime = OutputBean
				.getFloatingOutputSettings().getFloatingMotorTravelTime();
		if (PwmPeriod.getIsEnabled()) {
			try {
				new com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings.PwmPeriodRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings.PwmZeroScaleRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings.PwmFullScaleRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
		} else if (FloatingMotorTravelTime.getIsEnabled()) {
			try {
				new com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.FloatingMotorTravelTimeRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.StartupSyncPositionRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.StartupDelayRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.AutoSyncIntervalRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
		}
	}

	/**
	 * Same PWM-or-floating validation for the free analog output, using the free analog rule
	 * packages; it is the last of the five validators that validateOutputFields calls.
	 */
	private final void validateFreeAnalogOpSettings(
			BVavOutputsConfigurationBean BVavOutputsConfigurationBean,
			BOutputBean OutputBean, IUIFwSession ses, BVector errBeanVec)
					throws Exception {

		BHonFloat PwmPeriod = OutputBean.getPwmOutputSettings()
				.getPwmPeriod();
		BHonFloat FloatingMotorTravelTime = OutputBean
				.getFloatingOutputSettings().getFloatingMotorTravelTime();
		if (PwmPeriod.getIsEnabled()) {
			try {
				new com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings.PwmPeriodRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings.PwmZeroScaleRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings.PwmFullScaleRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
		} else if (FloatingMotorTravelTime.getIsEnabled()) {
			try {
				new com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.FloatingMotorTravelTimeRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.StartupSyncPositionRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.StartupDelayRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
			try {
				new com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.AutoSyncIntervalRules().validateOnUnload(ses,BVavOutputsConfigurationBean);
			} catch (LocalizableRuntimeException e) {
				isValidationSuccess &= false;
				errBeanVec.add(null, VAVActionsUtil
						.getErrorBean(e));
			}
		}
	}

	/**
	 * Sets the shared validation flag to its passing state; the constructor is the only caller.
	 */
	private final void init() {
		isValidationSuccess = true;

	}

	/**
	 * Building the action calls init, so the flag starts true for a new instance.
	 */
	public UnloadOutputsAction() {
		init();
	}
}
