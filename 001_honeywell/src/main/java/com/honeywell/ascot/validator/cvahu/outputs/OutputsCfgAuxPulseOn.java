/*
 * Forwards changes of the aux pulse-on output configuration to the aux pulse-on name rule, whose
 * class name the constructor registers and which callOnAffectedFields is asked to run
 * "onFieldChange" on.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

/**
 * Class for rules "OutputsCfgAuxPulseOn"
*/
public class OutputsCfgAuxPulseOn extends AscOutputRules
{
    public void onFieldChange() throws InvalidParamException
	{
  		callOnAffectedFields("onFieldChange");
  	}

    public OutputsCfgAuxPulseOn(Map contextMap)
	{
        super(contextMap);
        setFieldName("outputsCfg.auxPulseOn");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgAuxPulseOnOutputName");
    }

}
