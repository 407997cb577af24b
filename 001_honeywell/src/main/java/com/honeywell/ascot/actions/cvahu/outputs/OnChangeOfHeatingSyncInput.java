/*
 * Provides the heating floating sync input details for the OnChangeOfSyncInput hooks. These are
 * the step-relative and absolute references of its inputSource field, the validator to call on
 * change, and the fixed "Heating-Sync Input" name for its inputName field. Every path is built
 * from the same bean-name constants.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationHeatingFloatingSyncInputCfg;

import java.util.Map;

/**
 * This Class handles the onChange of field of HeatingSyncInput in the outputs
 * setup step
 */
public class OnChangeOfHeatingSyncInput extends OnChangeOfSyncInput {

	protected String getStepBeanRef() {
		return BCvahuBinaryInputsCfgBean.heatingFloatingSyncInputCfg.getName() + ".inputSource";
	}

	protected String getAbsoluteBeanRef() {
		// Is the step reference prefixed by the inputsCfg and binaryInputsConfiguration names, so
		// both references point at the same inputSource field.
		return BCvahuDeviceConfigBean.inputsCfg.getName() + '.'
				+ BCvahuInputsConfigurationBean.binaryInputsConfiguration
						.getName() + '.' + getStepBeanRef();
	}

	protected void callValueChanged(Map paramMap) {
		InputsCfgBinaryInputsConfigurationHeatingFloatingSyncInputCfg okObj = new InputsCfgBinaryInputsConfigurationHeatingFloatingSyncInputCfg(
				paramMap);
		okObj.valueChanged();
	}

	/**
	 * Writes the fixed label into the inputName field beside inputSource, under the same prefixes.
	 */
	protected void setInputName(BCvahuDeviceConfigBean tempBean) throws InvalidParamException {
		tempBean.setParam(BCvahuDeviceConfigBean.inputsCfg.getName() + '.'
				+ BCvahuInputsConfigurationBean.binaryInputsConfiguration
						.getName() + '.'
				+ BCvahuBinaryInputsCfgBean.heatingFloatingSyncInputCfg
						.getName() + ".inputName", new BHonString(
				"Heating-Sync Input"));
	}

}
