/*
 * Drives loop 1's occupancy-status shared-input field from that input's source. The field is
 * enabled and shown only when the source is SharedInput. Any other source disables and hides it.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsOccupancyStatusSharedInput extends AscLoopInputParamRules {
	@Override
	public void onLoad() throws InvalidParamException {
		if(compare(getValue("accessoryLoop.loop1.inputs.occupancyStatus.inputSource"), "SharedInput") == 0) {
			enable();
			show();
			set("_this", "com.honeywell.ascot.enums.BCvahuDigitalSharedInputEnum");
		} else {
			disable();
			hide();
		}
	}
	@Override
	public void onFieldChange() throws Exception{
		onLoad();
		set("_this", "com.honeywell.ascot.enums.BCvahuDigitalSharedInputEnum:Undefined");
		updateRequestBean();
	}

	public AccessoryLoopLoop1InputsOccupancyStatusSharedInput(Map requestBean) {
		super(requestBean);
		setFieldName("accessoryLoop.loop1.inputs.occupancyStatus.sharedInput");
	}
}
