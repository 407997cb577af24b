/*
 * Passes changes of the aux pulse-off output configuration on to its name rule: the constructor
 * registers that rule's class as the affected field, and onFieldChange asks callOnAffectedFields
 * to run "onFieldChange".
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

/**
 * Class for rules "OutputsCfgAuxPulseOff"
*/
public class OutputsCfgAuxPulseOff extends AscOutputRules
{
    public void onFieldChange() throws InvalidParamException
	{
  		callOnAffectedFields("onFieldChange");
  	}
  	
    public OutputsCfgAuxPulseOff(Map contextMap)
	{
        super(contextMap);
        setFieldName("outputsCfg.auxPulseOff");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgAuxPulseOffOutputName");
    }

}
