/*
 * Sets up loop 1's reset sensor input. On load, its inputSource is given the analog hardware input
 * source enum. When its value changes, the request bean is updated first. Then onFieldChange is
 * fanned out to the three dependent rule classes registered in the constructor: input name, main
 * application output and shared input.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsResetSensor extends AscInputRules {
	@Override
	public void onLoad() throws InvalidParamException {
		set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuAnalogHardwareInputSourceEnum");
	}
	@Override
	public void valueChanged() throws InvalidParamException {
		updateRequestBean();
		// Call onFieldChange on all fields which are affected by this.
		callOnAffectedFields("onFieldChange");
	}
	public AccessoryLoopLoop1InputsResetSensor(Map requestBean) {
		super(requestBean);
		setFieldName("accessoryLoop.loop1.inputs.resetSensor");
		// Each entry is a fully qualified class name; callOnAffectedFields later runs
		// onFieldChange on the field each one names.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsResetSensorInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsResetSensorMainApplicationOutput");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsResetSensorSharedInput");
	}
}
