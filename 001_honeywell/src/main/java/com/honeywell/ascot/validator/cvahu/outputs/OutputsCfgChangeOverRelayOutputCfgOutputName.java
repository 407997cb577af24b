/*
 * Name rules for the changeover relay output. onLoad sets the name to "Changeover Relay" and
 * disables it while the relay assignment is "Undefined", and enables it otherwise. onFieldChange
 * stores state under "changeoverRelayName", re-runs onLoad and calls updateRequestBean if the
 * enabled state flipped in either direction.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

/**
 * Class for rules "OutputsCfgChangeOverRelayOutputCfgOutputName"
*/
public class OutputsCfgChangeOverRelayOutputCfgOutputName extends AscFieldNameRules
{
	public void onLoad() throws InvalidParamException
	{
		if (compare(getValue("outputsCfg.changeOverRelayOutputCfg.outputAssignment"), "Undefined") == 0)
        { 
           set("_this", "Changeover Relay");
           disable();
        }
        else
        {
           enable();
        }
	}

	public void onFieldChange() throws Exception
	{
     	// Keyed "changeoverRelayName" rather than "outputName"; the two isEnabled checks below
     	// must use the same key to read this snapshot.
     	saveCurrentState(getFieldName(),"changeoverRelayName");
     	onLoad();

     	// Save this settings if disabling field
     	if ( isEnabled(null,"changeoverRelayName") && (isEnabled("outputsCfg.changeOverRelayOutputCfg.outputName", null) != true) )
     	{
        	updateRequestBean();
     	}

     	// Save this settings if enabling field
     	if ( (isEnabled(null,"changeoverRelayName") != true) && isEnabled("outputsCfg.changeOverRelayOutputCfg.outputName", null) )
     	{
        	updateRequestBean();
     	}
	}

	public void validate() throws Exception
	{
		// Same rules as the other output names: letters, digits, underscore and space only, and a
		// length of 1 to 18.
		checkString( getValue("_Context.outputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon", "Name.specialChar.error" );
		checkLength ("1", "18", getValue ("_Context.outputName"), "ascCommon", "Outputs.OutputName.LengthGreater");
	}

	public OutputsCfgChangeOverRelayOutputCfgOutputName(Map contextMap)
	{
        super(contextMap);
        setFieldName("outputsCfg.changeOverRelayOutputCfg.outputName");
    }

}
