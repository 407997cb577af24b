/*
 * Validates the aux output's name: only letters, digits, underscore and space are allowed, and the
 * length must be 1 to 18 characters.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class AccessoryLoopLoop1OutputsAuxOutputOutputName extends AscFieldNameRules {
	@Override
	public void validate() throws Exception{
		checkString(getValue("_Context.outputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null ,"ascCommon", "Name.specialChar.error");
		// A blank name fails here because the minimum length is 1.
		checkLength("1", "18", getValue("_Context.outputName"), "ascCommon", "Outputs.OutputName.LengthGreater");
	}
	public AccessoryLoopLoop1OutputsAuxOutputOutputName(Map requestBean) {
		super(requestBean);
		setFieldName("accessoryLoop.loop1.outputs.auxOutput.outputName");
	}
}
