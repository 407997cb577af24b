/*
 * Handles a change of the space CO2 modulating input through the inherited analog-input flow:
 * callValueChanged adds the IAQ control-type enum mapping to the parameters, runs the validator's
 * valueChanged, then calls unconfigureSharedInputs with this input's current pin; getBeanRef gives
 * the input-source path.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.enums.BCvahuIAQControlTypeEnum;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceCO2InputCfg;

import java.util.Map;

/** 
 * It is invoked when Space CO2 modulating input configuration is modified
 */
public class OnChangeOfSpaceCO2InAction extends OnChangeOfAnalogInput {

	/**
	 * @see com.honeywell.ascot.actions.cvahu.inputs.OnChangeOfAnalogInput#callValueChanged(Map)
	 */
	@Override
	protected void callValueChanged(Map parameters) throws Exception {
		// The mapping is put into the caller's map before any validator is built, so both
		// validator instances below receive it.
		parameters.put("EnumMap", BCvahuIAQControlTypeEnum
				.getEnumToBeanMapping());
		(new InputsCfgModulatingInputsConfigurationSpaceCO2InputCfg(parameters))
				.valueChanged();

		BCvahuDeviceConfigBean deviceCfgBean = (BCvahuDeviceConfigBean) getSession()
				.getBean("DeviceConfigBean");

		BInputBean inBean = deviceCfgBean.getInputsCfg()
				.getModulatingInputsConfiguration().getSpaceCO2InputCfg();

		(new InputsCfgModulatingInputsConfigurationSpaceCO2InputCfg(parameters))
				.unconfigureSharedInputs("spaceCO2InputCfg", inBean.getPin()
						.getValue());

	}

	/**
	 * @see com.honeywell.ascot.actions.cvahu.inputs.OnChangeOfAnalogInput#getBeanRef()
	 */
	@Override
	protected String getBeanRef() {
		return "spaceCO2InputCfg.inputSource";
	}

}
