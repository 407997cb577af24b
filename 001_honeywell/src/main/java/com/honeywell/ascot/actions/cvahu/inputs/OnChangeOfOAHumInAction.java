/*
 * Supplies the outdoor humidity specifics to OnChangeOfAnalogInput: the validation and shared-pin
 * release hook, plus the step-bean path of the changed field.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfg;

import java.util.Map;

public class OnChangeOfOAHumInAction extends OnChangeOfAnalogInput {

	protected void callValueChanged(Map obj) throws Exception {
    InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfg validator = new InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfg(obj);
    validator.valueChanged();
    
    // Now un-config shared pin
    BCvahuDeviceConfigBean config =
        (BCvahuDeviceConfigBean)getSession().getBean("DeviceConfigBean");

    BInputBean input = config.getInputsCfg().getModulatingInputsConfiguration()
       								.getOutdoorHumidityInputCfg();
    
    // The pin is read from the session config only after valueChanged. A fresh validator on the
    // same map then releases other inputs sharing that pin.
    new InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfg(obj).unconfigureSharedInputs("outdoorHumidityInputCfg", input.getPin().getValue());
	}

	/**
	 * Step-bean-relative path of the changed value, matching the setParam paths used by the
	 * binary-input actions.
	 */
	protected String getBeanRef() {
		return "outdoorHumidityInputCfg.inputSource";
	}

}
