/*
 * Rules for the aux digital output name. onLoad disables the name and resets it to "Aux Digital
 * Output" while the output assignment is "Undefined", and enables it otherwise. onFieldChange runs
 * when the parent output config forwards a change: it snapshots state, re-runs onLoad and calls
 * updateRequestBean if the enabled state flipped. validate checks the context output name.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

/**
 * Class for rules "OutputsCfgAuxDigitalOutputOutputName"
*/
public class OutputsCfgAuxDigitalOutputOutputName extends AscFieldNameRules
{
	public void onLoad() throws InvalidParamException
	{
		if (compare(getValue("outputsCfg.auxDigitalOutput.outputAssignment"), "Undefined") == 0)
        { 
           set("_this", "Aux Digital Output");
           disable();
        }
        else
        {
           enable();
        }
	}

	public void onFieldChange() throws Exception
	{
   		// The snapshot must come before onLoad so that the enabled state saved under "outputName"
   		// reflects the field as it was before this change.
   		saveCurrentState(getFieldName(),"outputName");
   		onLoad();

   		// Save this settings if disabling field
     	if ( isEnabled(null,"outputName") && (isEnabled("outputsCfg.auxDigitalOutput.outputName", null) != true) )
     	{
        	updateRequestBean();
     	}

   		// Save this settings if enabling field
     	if ( (isEnabled(null,"outputName") != true) && isEnabled("outputsCfg.auxDigitalOutput.outputName", null) )
     	{
        	updateRequestBean();
     	}
	}

	public void validate() throws Exception
	{
		checkString( getValue("_Context.outputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon", "Name.specialChar.error" );
		checkLength ("1", "18", getValue ("_Context.outputName"), "ascCommon", "Outputs.OutputName.LengthGreater");
	}

    public OutputsCfgAuxDigitalOutputOutputName(Map contextMap)
	{
        super(contextMap);
        setFieldName("outputsCfg.auxDigitalOutput.outputName");
    }

}
