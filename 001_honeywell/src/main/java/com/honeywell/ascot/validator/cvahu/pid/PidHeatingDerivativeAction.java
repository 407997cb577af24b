/*
 * Range-checks the heating derivative action against the field's min and max, using bundle
 * ascCommon and key Pid.heatingDerivativeAction.NotWithinRange.
 */
package com.honeywell.ascot.validator.cvahu.pid;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

@SuppressWarnings("rawtypes")
public class PidHeatingDerivativeAction extends AscFieldRules {
	public PidHeatingDerivativeAction(final Map paramMap) {
		super(paramMap);
		setFieldName("pid.heatingDerivativeAction");
	}

	@Override
	public void validate() throws InvalidParamException {
		// The value tested comes from _Context.currentValue rather than from _this.
		checkLimits(getValue("_this.min"), getValue("_this.max"),
				getValue("_Context.currentValue"), "ascCommon",
				"Pid.heatingDerivativeAction.NotWithinRange");
	}
}
