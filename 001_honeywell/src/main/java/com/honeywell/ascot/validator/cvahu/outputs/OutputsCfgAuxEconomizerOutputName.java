/*
 * Keeps the aux economizer output name in step with its assignment: while the assignment is
 * "Undefined" the name is set to "Aux Economizer" and disabled, and otherwise it is enabled.
 * onFieldChange compares the enabled state before and after re-running onLoad and calls
 * updateRequestBean only on a flip, so an unchanged state writes nothing.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

/**
 * Class for rules "OutputsCfgAuxEconomizerOutputName"
*/
public class OutputsCfgAuxEconomizerOutputName extends AscFieldNameRules
{
	public void onLoad() throws InvalidParamException
	{
		if (compare(getValue("outputsCfg.auxEconomizer.outputAssignment"), "Undefined") == 0)
        { 
           set("_this", "Aux Economizer");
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
     	if ( isEnabled(null,"outputName") && (isEnabled("outputsCfg.auxEconomizer.outputName", null) != true) )
     	{
        	updateRequestBean();
     	}

   		// Save this settings if enabling field
     	if ( (isEnabled(null,"outputName") != true) && isEnabled("outputsCfg.auxEconomizer.outputName", null) )
     	{
        	updateRequestBean();
     	}
	}

	public void validate() throws Exception
	{
		// Allowed characters are letters, digits, underscore and space, so "Econ-1" fails here;
		// the next line then bounds the length to 1..18 characters, with both bounds passed as
		// strings.
		checkString( getValue("_Context.outputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon", "Name.specialChar.error" );
		checkLength ("1", "18", getValue ("_Context.outputName"), "ascCommon", "Outputs.OutputName.LengthGreater");
	}

	public OutputsCfgAuxEconomizerOutputName(Map contextMap)
	{
        super(contextMap);
        setFieldName("outputsCfg.auxEconomizer.outputName");
    }

}
