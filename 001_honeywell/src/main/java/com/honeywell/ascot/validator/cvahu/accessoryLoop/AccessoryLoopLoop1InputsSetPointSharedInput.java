/*
 * Controls loop 1's set-point shared-input field. The field is enabled and shown only when the set
 * point's source is SharedInput. Otherwise it is disabled and hidden.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsSetPointSharedInput extends AscLoopInputParamRules {
	@Override
	public void onLoad() throws InvalidParamException {
		if(compare(getValue("accessoryLoop.loop1.inputs.setPoint.inputSource"), "SharedInput") == 0) {
			enable();
			show();
			set("_this", "com.honeywell.ascot.enums.BCvahuAnalogSharedInputEnum");
		} else {
			disable();
			hide();
		}
	}
	@Override
	public void onFieldChange() throws Exception{
		onLoad();
		set("_this", "com.honeywell.ascot.enums.BCvahuAnalogSharedInputEnum:Undefined");
		updateRequestBean();
	}
	public AccessoryLoopLoop1InputsSetPointSharedInput(Map requestBean) {
		super(requestBean);
		setFieldName("accessoryLoop.loop1.inputs.setPoint.sharedInput");
	 }
}
