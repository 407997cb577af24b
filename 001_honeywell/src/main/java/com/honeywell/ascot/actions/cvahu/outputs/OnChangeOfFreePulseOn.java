package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreePulseOn;

import java.util.Map;

/**
 * This Class handles the onChange in the field of Free Pulse On in the outputs step
 */
public class OnChangeOfFreePulseOn extends OnChangeOfAdditionalOutputs
{

    /**
     * The path is relative to the outputs step bean; the base class uses it to locate the changed
     * field.
     */
    @Override
    protected String getBeanName()
    {
        return "freePulseOn.outputAssignment";
    }

    @Override
    protected void callFieldChange(Map paramMap) throws InvalidParamException
    {
        // A new validator is built for each change, using the map the base class supplies.
        OutputsCfgFreePulseOn okObj = 
        	new OutputsCfgFreePulseOn(paramMap);
        okObj.onFieldChange();
    }
}
