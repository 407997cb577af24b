package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeDigitalOutput1;

import java.util.Map;

/**
 * This Class handles the onChange of Free D01 in the outputs setup step
 */
public class OnChangeOfFreeDO1 extends OnChangeOfAdditionalOutputs
{

    /**
     * The path is relative to the outputs step bean; the base class uses it to locate the changed
     * field.
     */
    @Override
    protected String getBeanName()
    {
        return "freeDigitalOutput1.outputAssignment";
    }

    @Override
    protected void callFieldChange(Map paramMap) throws InvalidParamException
    {
        // A new validator is built for each change, using the map the base class supplies.
        OutputsCfgFreeDigitalOutput1 okObj = 
        	new OutputsCfgFreeDigitalOutput1(paramMap);
        okObj.onFieldChange();
    }

}
