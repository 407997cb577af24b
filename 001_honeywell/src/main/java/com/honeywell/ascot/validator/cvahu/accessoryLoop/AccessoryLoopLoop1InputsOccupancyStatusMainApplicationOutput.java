/*
 * Keeps loop 1's occupancy-status main-application-output field in step with that input's source.
 * The field is enabled and shown only while the source equals MainApplicationOutput. Otherwise it
 * is disabled and hidden.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsOccupancyStatusMainApplicationOutput extends AscLoopInputParamRules {
	@Override
	public void onLoad() throws InvalidParamException {
		if(compare(getValue("accessoryLoop.loop1.inputs.occupancyStatus.inputSource"), "MainApplicationOutput") == 0) {
			enable();
			show();
			set("_this", "com.honeywell.ascot.enums.BCvahuOccStatusMainAppOutputEnum");
		} else {
			disable();
			hide();
		}
	}
	@Override
	public void onFieldChange() throws Exception{
		onLoad();
		set("_this", "com.honeywell.ascot.enums.BCvahuOccStatusMainAppOutputEnum:Undefined");
		updateRequestBean();
	}
	public AccessoryLoopLoop1InputsOccupancyStatusMainApplicationOutput(Map requestBean) {
		super(requestBean);
		setFieldName("accessoryLoop.loop1.inputs.occupancyStatus.mainApplicationOutput");
	 }
}
