/*
 * Sets up the mixed air temperature input. onLoad assigns the enum type name to inputSource, and
 * valueChanged calls onFieldChange on the input name rule and on nine economizer rules registered
 * in the constructor. The same nine economizer rules are also registered by the discharge air
 * temperature input, so they re-evaluate whichever of the two sources changes.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules class to control operations on mixedAirTempInputCfg
 */
public class InputsCfgModulatingInputsConfigurationMixedAirTempInputCfg extends AscInputRules {
	
	/**
	 * Describes the state of the system on load of the rule file
	 *
	 * @throws InvalidParamException
	 */
	public void onLoad() throws InvalidParamException {
		
		set("_this.inputSource", "com.honeywell.ascot.enums.BMixedAirTemperatureEnum");
		
	}
	
	/**
	 * Notifies the affected fields of the change
	 *
	 */
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}
	
	public InputsCfgModulatingInputsConfigurationMixedAirTempInputCfg(Map _context) {
		super(_context);
		
		// The input name rule reads this path plus ".inputSource", so a change here must be
		// mirrored there.
		setFieldName("inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg");
		// That rule resets the name to "Mixed air temp" and disables it for "Undefined",
		// C7400sTemp_0 to C7400sTemp_4 and nviMixedAirTemp.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationMixedAirTempInputCfgInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitSetPoint");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitTR");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitDB");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitMaxAOChng");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitMinAOChng");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMixedAirTempMaxAOChng");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMixedAirTempTR");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMixedAirTempDB");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMixedAirTempMinAOChng");
		
	}
	
}
