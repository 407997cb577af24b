/*
 * Propagates a change on the free pulse-on output to its name rule. The constructor registers the
 * name class, and onFieldChange calls onFieldChange on it.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

public class OutputsCfgFreePulseOn extends AscOutputRules
{
    public void onFieldChange() throws InvalidParamException
    {
        callOnAffectedFields("onFieldChange");
    }

    public OutputsCfgFreePulseOn( Map context )
    {
        super( context );
        setFieldName("outputsCfg.freePulseOn");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreePulseOnOutputName");
    }



}
