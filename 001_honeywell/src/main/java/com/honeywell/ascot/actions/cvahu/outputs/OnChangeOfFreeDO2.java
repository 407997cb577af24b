package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeDigitalOutput2;

import java.util.Map;

/**
 * This Class handles the onChange of Free D02 in the outputs setup step
 */
public class OnChangeOfFreeDO2 extends OnChangeOfAdditionalOutputs
{

    /**
     * The path is relative to the outputs step bean; the base class uses it to locate the changed
     * field.
     */
    @Override
    protected String getBeanName()
    {
        return "freeDigitalOutput2.outputAssignment";
    }

    @Override
    protected void callFieldChange(Map paramMap) throws InvalidParamException
    {
        // A new validator is built for each change, using the map the base class supplies.
        OutputsCfgFreeDigitalOutput2 okObj = 
        	new OutputsCfgFreeDigitalOutput2(paramMap);
        okObj.onFieldChange();
    }

}
