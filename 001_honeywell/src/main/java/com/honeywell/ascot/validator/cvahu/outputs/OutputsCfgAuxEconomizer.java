/*
 * Forwards changes of the aux economizer output configuration: onFieldChange calls
 * callOnAffectedFields with "onFieldChange", and the constructor registers the aux economizer
 * output-name rule as the affected field.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

/**
 * Class for rules "OutputsCfgAuxEconomizer"
*/
public class OutputsCfgAuxEconomizer extends AscOutputRules
{
    public void onFieldChange() throws InvalidParamException
	{
  		callOnAffectedFields("onFieldChange");
  	}

    public OutputsCfgAuxEconomizer(Map contextMap)
	{
        super(contextMap);
        setFieldName("outputsCfg.auxEconomizer");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgAuxEconomizerOutputName");
    }

}
