/*
 * Rules for configuration.economizerType, on which many economizer, PID, input and output rules
 * depend. A field change saves the state under econType, runs onLoad, updates the request bean and
 * compares the resulting value with the saved one. Only a real change marks the step modified,
 * lists the field and cascades onFieldChange to the dependent rules. The equipment type rule also
 * registers this class, so its changes can pass on through here.
 */
package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ConfigurationEconomizerType extends AscFieldRules
{
	
	@Override
	public void onLoad() throws InvalidParamException
	{
		set("_this","com.honeywell.ascot.enums.BCvahuEconType");
	}

	public void onFieldChange() throws Exception
	{	 
		saveCurrentState(getFieldName(),"econType");
		onLoad();
		updateRequestBean();
		// Comparing against restoreState keeps an unchanged value from setting off the whole
		// dependent cascade.
		if(compare(getValue("_this"), restoreState("econType")) != 0 )
		{   
			addToModifiedParamsList("_this");
			set("configuration.isStepModified","true");
			// valueChanged is also public, so a caller can start the cascade without going through
			// this comparison.
			valueChanged();
		}	
	}
	
	public void valueChanged()
	{
		callOnAffectedFields("onFieldChange");
	}
	
	public ConfigurationEconomizerType(Map ctx) 
	{
		super(ctx);
		setFieldName("configuration.economizerType");
		// Sixteen rule classes are registered, each by its full class name.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgEconomizerOutputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationIaqOverrideInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationEconEnableInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.pid.PidCoolingThrottlingRange");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.pid.PidCoolingIntegralAction");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgIaqControlType");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMinOADamperPos");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMinOADamperPosDuringIAQOvrd");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgVentTimeBeforeOcc");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgDcvSetpoint");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgDiffEnthalpyStptBtu");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgDiffEnthalpyStptMa");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgDiffDryBlbTemp");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgOaEnthalpyStptBtu");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgOaEnthalpyStptMa");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgFreeCoolMinOn");				
			
	}
	
}
