/*
 * Sets up the discharge air temperature input. onLoad gives inputSource its enum type name, and
 * valueChanged calls onFieldChange on each rule class registered in the constructor. The
 * registered rules are the input name, the cascade and high-limit equipment control fields, and
 * the economizer low-limit and mixed air temperature tuning fields, so picking a new source makes
 * all of them re-evaluate. The economizer entries are the same nine as those of the mixed air
 * temperature input, so changing either source reaches them.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules class to control operations on inputSource
 */

public class InputsCfgModulatingInputsConfigurationDatInputCfg extends AscInputRules {
	
	/**
	 * Describes the state of the system on load of the rule file
	 *
	 * @throws InvalidParamException
	 */
	public void onLoad() throws InvalidParamException {
		set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuDischargeAirTemperatureEnum");
		
	}
	
	/**
	 * Notifies the affected fields of the change
	 *
	 */
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}
	
	public InputsCfgModulatingInputsConfigurationDatInputCfg(Map _context) {
		super(_context);
		// The input name rule reads this path plus ".inputSource", so the two strings must stay in
		// step.
		setFieldName("inputsCfg.modulatingInputsConfiguration.datInputCfg");
		// That rule disables the name and resets it to "Discharge temp" for "Undefined",
		// C7400sTemp_0 to C7400sTemp_4 and nviDschrgAirTemp. It pushes a request bean update only
		// when its enabled state actually flips.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationDatInputCfgInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgCascadeCtrlOfDAT");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHiLimitSetpoint");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHiLimitTR");
		// Entries are fully qualified class names, so a renamed or moved rule class must be
		// updated here too.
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
