/*
 * Name rules for the aux pulse-off output. onLoad ties the name to the output assignment:
 * "Undefined" forces the default "Aux Pulse Off" and disables the field, while any other value
 * enables it and keeps the name. onFieldChange snapshots state, re-runs onLoad and saves via
 * updateRequestBean when the field changed between enabled and disabled.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

/**
 * Class for rules "OutputsCfgAuxPulseOffOutputName"
*/
public class OutputsCfgAuxPulseOffOutputName extends AscFieldNameRules
{
	public void onLoad() throws InvalidParamException
	{
		if (compare(getValue("outputsCfg.auxPulseOff.outputAssignment"), "Undefined") == 0)
        { 
           set("_this", "Aux Pulse Off");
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
     	if ( isEnabled(null,"outputName") && (isEnabled("outputsCfg.auxPulseOff.outputName", null) != true) )
     	{
        	// Reached when the snapshot under "outputName" was enabled but the field is now
        	// disabled, for example because the assignment just became "Undefined"; the next block
        	// handles the reverse case.
        	updateRequestBean();
     	}

   		// Save this settings if enabling field
     	if ( (isEnabled(null,"outputName") != true) && isEnabled("outputsCfg.auxPulseOff.outputName", null) )
     	{
        	updateRequestBean();
     	}
	}

	public void validate() throws Exception
	{
		checkString( getValue("_Context.outputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon", "Name.specialChar.error" );
		checkLength ("1", "18", getValue ("_Context.outputName"), "ascCommon", "Outputs.OutputName.LengthGreater");
	}

	public OutputsCfgAuxPulseOffOutputName(Map contextMap)
	{
        super(contextMap);
        setFieldName("outputsCfg.auxPulseOff.outputName");
    }

}
