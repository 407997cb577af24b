/*
 * Rules for the aux pulse-on output name, driven by the output assignment. onLoad resets the name
 * to "Aux Pulse On" and disables it when the assignment is "Undefined", and enables it otherwise.
 * onFieldChange re-runs onLoad after a snapshot and calls updateRequestBean only when the enabled
 * state changed; validate limits the context name's characters and length.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

/**
 * Class for rules "OutputsCfgAuxPulseOnOutputName"
*/
public class OutputsCfgAuxPulseOnOutputName extends AscFieldNameRules
{
	public void onLoad() throws InvalidParamException
	{
		if (compare(getValue("outputsCfg.auxPulseOn.outputAssignment"), "Undefined") == 0)
        { 
           set("_this", "Aux Pulse On");
           disable();
        }
        else
        {
           enable();
        }
	}

	public void onFieldChange() throws Exception
	{
   		saveCurrentState(getFieldName(),"outputName");
   		onLoad();

   		// Save this settings if disabling field
     	if ( isEnabled(null,"outputName") && (isEnabled("outputsCfg.auxPulseOn.outputName", null) != true) )
     	{
        	updateRequestBean();
     	}

   		// Save this settings if enabling field
     	if ( (isEnabled(null,"outputName") != true) && isEnabled("outputsCfg.auxPulseOn.outputName", null) )
     	{
        	updateRequestBean();
     	}
	}

	public void validate() throws Exception
	{
		// Accepts only ASCII letters, digits, underscore and space: "Pulse#1" is rejected with
		// "Name.specialChar.error", while "Pulse On 1" passes both this check and the 1..18 length
		// check.
		checkString( getValue("_Context.outputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon", "Name.specialChar.error" );
		checkLength ("1", "18", getValue ("_Context.outputName"), "ascCommon", "Outputs.OutputName.LengthGreater");
	}

	public OutputsCfgAuxPulseOnOutputName(Map contextMap)
	{
        super(contextMap);
        setFieldName("outputsCfg.auxPulseOn.outputName");
    }

}
