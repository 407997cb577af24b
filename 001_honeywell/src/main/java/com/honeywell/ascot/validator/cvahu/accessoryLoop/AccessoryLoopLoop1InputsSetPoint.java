/*
 * Sets up loop 1's set point input. On load, its inputSource is given the setpoint analog hardware
 * source enum. On a value change, the request bean is updated before onFieldChange runs on each
 * dependent: input name, main application output and shared input.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsSetPoint extends AscInputRules {
	@Override
	public void onLoad() throws InvalidParamException {
		set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuSetpointAnalogHardwareInputSourceEnum");
	}
	@Override
	public void valueChanged() throws InvalidParamException{
		updateRequestBean();
		callOnAffectedFields("onFieldChange");
	}
	public AccessoryLoopLoop1InputsSetPoint(Map requestBean) {
		super(requestBean);
		setFieldName("accessoryLoop.loop1.inputs.setPoint");
		// These class names determine which fields callOnAffectedFields reaches; a new dependent
		// field must be registered here to react.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsSetPointInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsSetPointMainApplicationOutput");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsSetPointSharedInput");
	}
}
