/*
 * On load, gives loop 1's modulating output an outputAssignment option list from the modulating
 * output destination enum.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class AccessoryLoopLoop1OutputsModulatingOutput extends AscFieldRules {
	@Override
	public void onLoad() throws InvalidParamException {
		set("_this.outputAssignment", "com.honeywell.ascot.enums.BCvahuModulatingOutputDestinationEnum");
	}
	public AccessoryLoopLoop1OutputsModulatingOutput(Map requestBean) {
		super(requestBean);
		setFieldName("accessoryLoop.loop1.outputs.modulatingOutput");
	 }
}
