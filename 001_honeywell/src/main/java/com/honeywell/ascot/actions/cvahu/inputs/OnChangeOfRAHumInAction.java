/*
 * Handles a change of the return-air humidity modulating input: the inherited flow calls
 * callValueChanged with a parameter map, which runs the validator's valueChanged and then
 * unconfigureSharedInputs for this input's pin, and getBeanRef supplies the input-source path.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirHumInputCfg;

import java.util.Map;

public class OnChangeOfRAHumInAction extends OnChangeOfAnalogInput {

	/**
	 * @see com.honeywell.ascot.actions.cvahu.inputs.OnChangeOfAnalogInput#callValueChanged(Map)
	 */
	@Override
	protected void callValueChanged(Map parameters) throws Exception {
		(new InputsCfgModulatingInputsConfigurationRetAirHumInputCfg(
				parameters)).valueChanged();

		// The pin is read from the session's DeviceConfigBean only after valueChanged has run, so
		// it is whatever that call left there.
		BCvahuDeviceConfigBean deviceCfgBean = (BCvahuDeviceConfigBean) getSession().getBean(
				"DeviceConfigBean");

		BInputBean inBean = deviceCfgBean.getInputsCfg()
				.getModulatingInputsConfiguration().getRetAirHumInputCfg();

		(new InputsCfgModulatingInputsConfigurationRetAirHumInputCfg(
				parameters)).unconfigureSharedInputs("retAirHumInputCfg", inBean
				.getPin().getValue());

	}

	/**
	 * @see com.honeywell.ascot.actions.cvahu.inputs.OnChangeOfAnalogInput#getBeanRef()
	 */
	@Override
	protected String getBeanRef() {
		return "retAirHumInputCfg.inputSource";
	}

}
