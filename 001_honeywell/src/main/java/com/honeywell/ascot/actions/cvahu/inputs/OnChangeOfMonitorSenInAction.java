/*
 * Supplies the monitor sensor specifics to OnChangeOfAnalogInput: the validation and shared-pin
 * release hook, plus the step-bean path of the changed field.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationMonitorSensorInputCfg;

import java.util.Map;

public class OnChangeOfMonitorSenInAction extends OnChangeOfAnalogInput {

	protected void callValueChanged(Map obj) throws Exception {
    InputsCfgModulatingInputsConfigurationMonitorSensorInputCfg validator = new InputsCfgModulatingInputsConfigurationMonitorSensorInputCfg(obj);
    validator.valueChanged();
    
    // Now un-config shared pin
    BCvahuDeviceConfigBean config =
        (BCvahuDeviceConfigBean)getSession().getBean("DeviceConfigBean");

    BInputBean input = config.getInputsCfg().getModulatingInputsConfiguration()
       								.getMonitorSensorInputCfg();
    
    // The pin comes from the session config after valueChanged has run. A second validator over
    // the same map then frees other inputs on that pin.
    new InputsCfgModulatingInputsConfigurationMonitorSensorInputCfg(obj).unconfigureSharedInputs("monitorSensorInputCfg", input.getPin().getValue());
	}

	/**
	 * Path relative to the step bean, in the same form the binary-input actions pass to setParam.
	 */
	protected String getBeanRef() {
		return "monitorSensorInputCfg.inputSource";
	}

}
