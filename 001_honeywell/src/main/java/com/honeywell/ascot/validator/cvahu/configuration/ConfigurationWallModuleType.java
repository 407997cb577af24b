/*
 * Rules for configuration.wallModuleType, which pass changes on to the rules that depend on it. On
 * a field change it saves its state, marks the configuration step modified, updates the request
 * bean and calls onFieldChange on the registered rules. Several of these, such as the fan command,
 * allow-auto-changeover and contractor-mode password rules, re-run their onLoad and disable
 * themselves when the type is Conv or None.
 */
package com.honeywell.ascot.validator.cvahu.configuration;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ConfigurationWallModuleType extends AscFieldRules
{
	public void onFieldChange() throws InvalidParamException
	{
		saveCurrentState(getFieldName(),"wallmoduletype");
		set("configuration.isStepModified","true");
		// The bean update runs before the cascade, so it has already happened when the dependent
		// rules start.
		updateRequestBean();
		callOnAffectedFields("onFieldChange");
	}
	
	public ConfigurationWallModuleType(Map ctx) 
	{
		super(ctx);
		setFieldName("configuration.wallModuleType");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.configuration.ConfigurationFanCommand");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.configuration.ConfigurationAllowAutoChangeover");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.configuration.ConfigurationZioSystemMode");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.configuration.ConfigurationZioEngineeringUnit");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.configuration.ConfigurationZioClockFormat");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.configuration.ConfigurationContractorModePassword");
		// Space temperature, setpoint and humidity input rules come next, then the occupancy LED
		// output rule and the override button schedule rule.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTempInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp1InputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp2InputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp3InputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp4InputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp5InputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgWallModuleOccStatusLED");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.schedule.ScheduleScheduleBeanOverrideBtnBehavior");
		// The occupied cooling and heating setpoint limit rules and the UseWMStptForOcc rule are
		// the last entries, making twenty-one rule classes in all.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgOccClStptHiLimit");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgOccClStptLoLimit");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptHiLimit");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptLoLimit");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgUseWMStptForOcc");
	}
}
