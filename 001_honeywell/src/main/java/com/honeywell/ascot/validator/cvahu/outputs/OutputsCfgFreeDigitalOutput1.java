/*
 * Rules for outputsCfg.freeDigitalOutput1. Any field change is forwarded as onFieldChange to the
 * free digital output 1 name rule, the only dependent registered here.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

public class OutputsCfgFreeDigitalOutput1 extends AscOutputRules {

    public void onFieldChange() throws InvalidParamException {
        callOnAffectedFields ("onFieldChange");
    }

    public OutputsCfgFreeDigitalOutput1(Map globalValues) {
        super(globalValues);
		setFieldName("outputsCfg.freeDigitalOutput1");

        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeDigitalOutput1OutputName");
    }

}
