/*
 * Relays a change on the second free digital output to its name rule. The constructor registers
 * the name class by its full class name, and onFieldChange then invokes onFieldChange on each
 * registered class.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

public class OutputsCfgFreeDigitalOutput2 extends AscOutputRules
{
    public void onFieldChange() throws InvalidParamException
    {
        callOnAffectedFields("onFieldChange");
    }

    public OutputsCfgFreeDigitalOutput2( Map context )
    {
        super( context );
        setFieldName("outputsCfg.freeDigitalOutput2");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeDigitalOutput2OutputName");

    }



}
