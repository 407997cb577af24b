/*
 * Supplies the return air CO2 specifics to OnChangeOfAnalogInput: add the IAQ enum mapping,
 * validate, free shared inputs, and name the changed field.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.enums.BCvahuIAQControlTypeEnum;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirCO2InputCfg;

import java.util.Map;

public class OnChangeOfRACO2InAction extends OnChangeOfAnalogInput {

	protected void callValueChanged(Map obj) throws Exception {
    // Must precede validator construction so the map already carries the IAQ control-type mapping
    // for both validator instances.
    obj.put("EnumMap", BCvahuIAQControlTypeEnum.getEnumToBeanMapping());
    InputsCfgModulatingInputsConfigurationRetAirCO2InputCfg validator = new InputsCfgModulatingInputsConfigurationRetAirCO2InputCfg(obj);
    validator.valueChanged();
    
    // Now un-config shared pin
    BCvahuDeviceConfigBean config =
        (BCvahuDeviceConfigBean)getSession().getBean("DeviceConfigBean");

    BInputBean input = config.getInputsCfg().getModulatingInputsConfiguration()
       								.getRetAirCO2InputCfg();
    
    // The pin is read from the session config after valueChanged has run.
    new InputsCfgModulatingInputsConfigurationRetAirCO2InputCfg(obj).unconfigureSharedInputs("retAirCO2InputCfg", input.getPin().getValue());
	}

	/**
	 * Step-bean-relative path of the changed value, matching the binary actions' setParam paths.
	 */
	protected String getBeanRef() {
		return "retAirCO2InputCfg.inputSource";
	}

}
