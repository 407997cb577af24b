/*
 * Gives the wall-module occupancy override input its source choices on load. When its value
 * changes, it re-runs onFieldChange on the input name rule and on the schedule override button
 * rule, so both follow the current input source.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules class to control operations on wmOccOverrideInputCfg object
 */
public class InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfg extends AscInputRules {
	
	/**
	 * Unlike the WSHP enable rule, this onLoad has no branch that disables the input; it only
	 * assigns the enum type name.
	 */
	public void onLoad() throws InvalidParamException {
		set("_this.inputSource", "com.honeywell.ascot.enums.BWallModuleOccOverride");
	}
	
	/**
	 * Notifies the affected fields of the change
	 *
	 */
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}
	
	public InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfg(Map _context) {
		super(_context);
		
		// This path plus ".inputSource" is the value the input name rule compares against
		// "Undefined".
		setFieldName("inputsCfg.binaryInputsConfiguration.wmOccOverrideInputCfg");
		
		// When the source is "Undefined", that rule resets the name to "Zone override" and
		// disables it.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfgInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.schedule.ScheduleScheduleBeanOverrideBtnBehavior");
	}
}
