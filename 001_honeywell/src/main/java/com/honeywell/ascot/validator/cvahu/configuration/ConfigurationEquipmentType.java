/*
 * Registers the rules that depend on configuration.equipmentType. In valueChanged it updates the
 * request bean and then calls callOnAffectedFields with onFieldChange for those rules. It has no
 * onLoad, onFieldChange or validate of its own. The registered rules include the economizer type
 * rule, which can cascade to its own dependents, so one equipment type change can reach output,
 * input, equipment control and dehumidification rules and go further from there.
 */
package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ConfigurationEquipmentType extends AscFieldRules
{
	
	public void valueChanged() throws InvalidParamException
	{	 
		// The bean update comes first, before any dependent rule's onFieldChange runs.
		updateRequestBean();
		callOnAffectedFields("onFieldChange");
	}
	
	
	public ConfigurationEquipmentType(Map ctx) 
	{
		super(ctx);
		setFieldName("configuration.equipmentType");
		// ConfigurationEconomizerType is the first of the fifteen rule classes in this list.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.configuration.ConfigurationEconomizerType");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgHeatingOutputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgCoolingOutputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgChangeOverRelayOutputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgHeatingLabel");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgCoolingLabel");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgHeatingOutputCfgOutputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgCoolingOutputCfgOutputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWshpEnableInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgCorMode");		
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgAuxHtRecovRamp");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgAuxHtStptDroop");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgOatLoLimitHtPumpLockout");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgOatHiLimitHtPumpLockout");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActStageReheat");		
	}

}
