/*
 * Controls loop 1's set-point main-application-output field. The field is enabled and shown only
 * while the set point's source is MainApplicationOutput. Otherwise it is disabled and hidden.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsSetPointMainApplicationOutput extends AscLoopInputParamRules {
	@Override
	public void onLoad() throws InvalidParamException {
		if(compare(getValue("accessoryLoop.loop1.inputs.setPoint.inputSource"), "MainApplicationOutput") == 0) {
			enable();
			show();
			set("_this", "com.honeywell.ascot.enums.BCvahuSetpointMainAppOutEnum");
		} else {
			disable();
			hide();
		}
	}
	@Override
	public void onFieldChange() throws Exception{
		onLoad();
		set("_this", "com.honeywell.ascot.enums.BCvahuSetpointMainAppOutEnum:Undefined");
		updateRequestBean();
	}
	public AccessoryLoopLoop1InputsSetPointMainApplicationOutput(Map requestBean) {
		super(requestBean);
		setFieldName("accessoryLoop.loop1.inputs.setPoint.mainApplicationOutput");
	 }
}
