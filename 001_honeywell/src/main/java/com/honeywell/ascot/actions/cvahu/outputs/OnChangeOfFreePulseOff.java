package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreePulseOff;

import java.util.Map;

/**
 * This Class handles the onChange of field of Free Pulse Off in the outputs step
 */
public class OnChangeOfFreePulseOff extends OnChangeOfAdditionalOutputs
{

    /**
     * The path is relative to the outputs step bean; the base class uses it to locate the changed
     * field.
     */
    @Override
    protected String getBeanName()
    {
        return "freePulseOff.outputAssignment";
    }

    @Override
    protected void callFieldChange(Map paramMap) throws InvalidParamException
    {
        // A new validator is built for each change, using the map the base class supplies.
        OutputsCfgFreePulseOff okObj = 
        	new OutputsCfgFreePulseOff(paramMap);
        okObj.onFieldChange();
    }
}
