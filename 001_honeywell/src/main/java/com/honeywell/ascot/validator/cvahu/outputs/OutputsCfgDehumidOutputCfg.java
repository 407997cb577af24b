/*
 * Rules for the field outputsCfg.dehumidOutputCfg. Loading sets its assignment to the string
 * naming BAdditionalOutputEnum. Validation raises a warning when this output is set but the space
 * humidity input source is still Undefined. A value change adds the assignment to the
 * modified-params list, then runs onFieldChange on the output-name rule registered in the
 * constructor.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

public class OutputsCfgDehumidOutputCfg extends AscOutputRules {

    public void onLoad() throws InvalidParamException {
        set("_this.outputAssignment" , "com.honeywell.ascot.enums.BAdditionalOutputEnum");
    }


    public void validate() throws InvalidParamException {
        if(compare(getValue("_Context.currentValue"), "Undefined") != 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"), "Undefined") == 0)
            throwException("warning", "ascCommon", "humid.input.not.configured");

    }


    public void valueChanged() {
        addToModifiedParamsList("_this.OutputAssignment");
        callOnAffectedFields ("onFieldChange");        
    }

    public OutputsCfgDehumidOutputCfg(Map globalValues) {
        super(globalValues);
		setFieldName("outputsCfg.dehumidOutputCfg");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgDehumidOutputCfgOutputName");
    }

}
