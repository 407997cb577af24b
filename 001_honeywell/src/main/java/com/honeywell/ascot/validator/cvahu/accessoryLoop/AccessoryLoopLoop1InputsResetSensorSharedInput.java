/*
 * Controls loop 1's reset-sensor shared-input field. The field is enabled and shown only while the
 * reset sensor's source is SharedInput. Any other source disables and hides it.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsResetSensorSharedInput extends AscLoopInputParamRules {
	@Override
	public void onLoad() throws InvalidParamException {
		if(compare(getValue("accessoryLoop.loop1.inputs.resetSensor.inputSource"), "SharedInput") == 0) {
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
	public AccessoryLoopLoop1InputsResetSensorSharedInput(Map requestBean) {
		super(requestBean);
		setFieldName("accessoryLoop.loop1.inputs.resetSensor.sharedInput");
	 }
}
