package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfg;

import java.util.Map;

public class OnChangeOfOutdoorEnthalpyInAction extends OnChangeOfAnalogInput {

	/**
	 * Validates the change, then unconfigures other inputs that share the outdoor enthalpy pin.
	 */
	protected void callValueChanged(Map obj) throws Exception {
        InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfg validator = new InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfg(obj);
        validator.valueChanged();
        
        // Now un-config shared pin
        BCvahuDeviceConfigBean config =
            (BCvahuDeviceConfigBean)getSession().getBean("DeviceConfigBean");

        BInputBean input = config.getInputsCfg().getModulatingInputsConfiguration()
           								.getOutdoorEnthalpyInputCfg();
        
        // The pin is read from the session config after validation, and a new validator instance
        // handles the unconfigure.
        new InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfg(obj).unconfigureSharedInputs("outdoorEnthalpyInputCfg", input.getPin().getValue());
	}

	/**
	 * Property path relative to the modulating inputs bean.
	 */
	protected String getBeanRef() {
		return "outdoorEnthalpyInputCfg.inputSource";
	}

}
