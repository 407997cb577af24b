/*
 * Handles a change of the space humidity modulating input: callValueChanged first validates the
 * selected value, then runs valueChanged and unconfigureSharedInputs with this input's pin, all on
 * the same parameter map from the inherited flow.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.validator.WarningException;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfg;

import java.util.Map;

public class OnChangeOfSpaceHumInAction extends OnChangeOfAnalogInput {

	/**
	 * @see com.honeywell.ascot.actions.cvahu.inputs.OnChangeOfAnalogInput#callValueChanged(Map)
	 */
	@Override
	protected void callValueChanged(Map parameters) throws Exception {
		// Validate the selected value and report any warning
		BHonEnum changedValue = (BHonEnum) getRequest().getBean(
				"ChangedBean");
		// The chosen enum's tag goes into the map before validate and stays there for the two
		// later validator calls.
		parameters.put("_Context.currentValue", changedValue.getValue()
				.getTag());
		BWarningMap warnMap = (BWarningMap) getSession().getBean(
				"WarningsMapBean");
		// Only WarningException is caught: the warning is sent back and recorded, and processing
		// carries on; any other exception leaves this method.
		try {
			(new InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfg(
					parameters)).validate();
		} catch (WarningException e) {
			getResponse().addBean("WarningMessageBean",
					ActionsUtil.getWarningBean(e));
			// Dots in the lexicon key become underscores, so a.b becomes a_b, stored with an empty
			// value.
			warnMap.putWarning(e.getLexiconKey().replace('.', '_'), "");
		}

		(new InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfg(
				parameters)).valueChanged();

		BCvahuDeviceConfigBean deviceCfgBean = (BCvahuDeviceConfigBean) getSession()
				.getBean("DeviceConfigBean");

		BInputBean inBean = deviceCfgBean.getInputsCfg()
				.getModulatingInputsConfiguration()
				.getSpaceHumidityInputCfg();

		(new InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfg(
				parameters)).unconfigureSharedInputs(
				"spaceHumidityInputCfg", inBean.getPin().getValue());

	}

	/**
	 * @see com.honeywell.ascot.actions.cvahu.inputs.OnChangeOfAnalogInput#getBeanRef()
	 */
	@Override
	protected String getBeanRef() {
		return "spaceHumidityInputCfg.inputSource";
	}

}
