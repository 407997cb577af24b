/*
 * Supplies the return air enthalpy specifics to OnChangeOfAnalogInput: the validation and
 * shared-pin release hook, plus the step-bean path of the changed field.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfg;

import java.util.Map;

public class OnChangeOfRAEnthalpyInAction extends OnChangeOfAnalogInput {

	protected void callValueChanged(Map obj) throws Exception {
    InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfg validator = new InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfg(obj);
    validator.valueChanged();
    
    // Now un-config shared pin
    BCvahuDeviceConfigBean config =
        (BCvahuDeviceConfigBean)getSession().getBean("DeviceConfigBean");

    BInputBean input = config.getInputsCfg().getModulatingInputsConfiguration()
       								.getRetAirEnthalpyInputCfg();
    
    // The pin comes from the session config after valueChanged. A new validator over the same map
    // then unconfigures other inputs on it.
    new InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfg(obj).unconfigureSharedInputs("retAirEnthalpyInputCfg", input.getPin().getValue());
	}

	/**
	 * Path relative to the step bean, in the same form the binary-input actions pass to setParam.
	 */
	protected String getBeanRef() {
		return "retAirEnthalpyInputCfg.inputSource";
	}

}
