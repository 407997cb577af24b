/*
 * Supplies the outdoor air temperature specifics to OnChangeOfAnalogInput: validate, free shared
 * inputs, and name the changed field.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOatInputCfg;

import java.util.Map;

public class OnChangeOfOATInAction extends OnChangeOfAnalogInput {

	protected void callValueChanged(Map obj) throws Exception {
    InputsCfgModulatingInputsConfigurationOatInputCfg validator = new InputsCfgModulatingInputsConfigurationOatInputCfg(obj);
    validator.valueChanged();
    
    // Now un-config shared pin
    BCvahuDeviceConfigBean config =
        (BCvahuDeviceConfigBean)getSession().getBean("DeviceConfigBean");

    BInputBean input = config.getInputsCfg().getModulatingInputsConfiguration()
       								.getOatInputCfg();
    
    // The pin is taken from the session config after valueChanged has run. A new validator over
    // the same map unconfigures other inputs sharing it.
    new InputsCfgModulatingInputsConfigurationOatInputCfg(obj).unconfigureSharedInputs("oatInputCfg", input.getPin().getValue());
	}

	/**
	 * Step-bean-relative path of the changed value, in the same form as the binary actions'
	 * setParam paths.
	 */
	protected String getBeanRef() {
		return "oatInputCfg.inputSource";
	}

}
