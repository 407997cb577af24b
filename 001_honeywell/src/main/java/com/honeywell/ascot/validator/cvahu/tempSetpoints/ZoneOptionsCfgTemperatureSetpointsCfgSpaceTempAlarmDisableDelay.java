/*
 * Enables the space temperature alarm disable delay depending on which space temperature sources
 * are configured, and validates the value against the field's own min and max. On a field change,
 * the rule re-evaluates enablement, updates the request bean and flags the zone options step as
 * modified if the field has just become enabled or its value has changed.
 */
package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmDisableDelay extends AscFieldRules {
	@Override
	public void onLoad() throws InvalidParamException {
		// A source other than Undefined or one of the combined values MaxSpcTemp, MinSpcTemp,
		// AvgSpcTemp and SmartSpcTemp enables the field directly.
		if (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"),"Undefined")!=0 && 
			compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"),"MaxSpcTemp")!=0 &&
			compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"),"MinSpcTemp")!=0 &&
			compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"),"AvgSpcTemp")!=0 &&
			compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"),"SmartSpcTemp")!=0) {					
			enable();
		} else if(compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"),"Undefined")==0) {
			// No space temperature source is set at all.
			disable();
		} else if ((compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp1InputCfg.inputSource"),"Undefined")==0)&&
				(compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp2InputCfg.inputSource"),"Undefined")==0)&&
				(compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp3InputCfg.inputSource"),"Undefined")==0)&&
				(compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp4InputCfg.inputSource"),"Undefined")==0)&&
				(compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp5InputCfg.inputSource"),"Undefined")==0)) {
			// The source is a combined value, so enablement depends on the five individual inputs.
			// If all five are Undefined, the field stays disabled. If any one is set, for example
			// only input 3, the field is enabled.
			disable();
		} else {
			enable();
		}
	}
	
	@Override
	public void validate() throws InvalidParamException {
		// Uses the generic value.out.of.range key regardless of the display unit.
		checkLimits(getValue("_this.min"),getValue("_this.max"),getValue("_Context.currentValue"),"ascCommon","value.out.of.range");	
	}
	@Override
	public void onFieldChange() throws InvalidParamException {
		saveCurrentState(getFieldName(), "spaceTempAlarm");
		onLoad();
		updateRequestBean();
		// The saved state was disabled but onLoad has now enabled the field, so it counts as
		// modified.
		if(!isEnabled(null,"spaceTempAlarm") && isEnabled(null,null)){
			addToModifiedParamsList("_this");
			set("zoneOptionsCfg.isStepModified", "true");
		}
		// This also flags the step when the value differs from the one saved before onLoad, even
		// if enablement did not change.
		if(compare(getValue("_this"), restoreState("spaceTempAlarm"))!=0){
			addToModifiedParamsList("_this");
			set("zoneOptionsCfg.isStepModified", "true");
		}
	}
	
	public ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmDisableDelay(final Map<String, Map<String,Object>> cFramework){	
		super(cFramework);
		setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmDisableDelay");
	}

}
