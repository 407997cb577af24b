/*
 * Controls the set point's input name and validates it. Only an Undefined source gives a fixed,
 * locked name. MainApplicationOutput and SharedInput hide the name. Every other source leaves it
 * editable.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsSetPointInputName extends AscLoopInputParamRules {
	@Override
	public void onLoad() throws InvalidParamException {
		// Undefined is the only source that gets a locked default here, unlike the reset sensor's
		// 13 listed sources.
		if(compare(getValue("accessoryLoop.loop1.inputs.setPoint.inputSource"), "Undefined") == 0) {
			show();
			set("_this", "L1_Setpoint");
			disable();
		} else {
			// For example, MainApplicationOutput hides and disables the name, while any other
			// defined source shows it for editing.
			if((!(compare(getValue("accessoryLoop.loop1.inputs.setPoint.inputSource"), "MainApplicationOutput") == 0)) && (!(compare(getValue("accessoryLoop.loop1.inputs.setPoint.inputSource"), "SharedInput") == 0))) {
				show();
				enable();
			} else {
				hide();
				disable();
			}
		}
	}
	@Override
	public void onFieldChange() throws Exception{
		onLoad();
		updateRequestBean();
	}
	@Override
	public void validate() throws Exception{
		// The allowed characters are letters, digits, underscore and space. The length must be 1
		// to 18, checked on _Context.inputName.
		checkString(getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null ,"ascCommon", "Name.specialChar.error");
		checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");
	}
	public AccessoryLoopLoop1InputsSetPointInputName(Map requestBean) {
		super(requestBean);
		setFieldName("accessoryLoop.loop1.inputs.setPoint.inputName");
	 }
}
