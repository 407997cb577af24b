/*
 * Relays changes of the aux digital output configuration to its output-name rule: onFieldChange
 * passes "onFieldChange" to callOnAffectedFields, and the constructor registers that rule's class
 * name as the only affected field.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

/**
 * Class for rules "OutputsCfgAuxDigitalOutput"
*/
public class OutputsCfgAuxDigitalOutput extends AscOutputRules
{
    public void onFieldChange() throws InvalidParamException
	{
  		callOnAffectedFields("onFieldChange");
  	}
	
    public OutputsCfgAuxDigitalOutput(Map contextMap)
	{
        super(contextMap);
        setFieldName("outputsCfg.auxDigitalOutput");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgAuxDigitalOutputOutputName");
    }

}
