/*
 * Rules for the cooling output name. When the cooling assignment is "None", the name becomes
 * "Cooling" and is disabled; otherwise it is enabled and may be renamed by equipment type. onLoad
 * renames only the default "Cooling", while onFieldChange renames unconditionally and then calls
 * updateRequestBean if the enabled state flipped.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

/**
 * Class for rules "OutputsCfgCoolingOutputCfgOutputName"
*/
public class OutputsCfgCoolingOutputCfgOutputName extends AscFieldNameRules
{
	public void onLoad() throws InvalidParamException
	{
		if (compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"), "None") == 0)
        { 
           set("_this", "Cooling");
           disable();
        }
        else
        {
           enable();
           // A custom name survives load: "Chiller 1" on a heat pump stays as it is, whereas
           // "Cooling" becomes "HeatCool". An equipment type other than "heatPump" or
           // "conventional" leaves the name untouched.
           if (compare(getValue("_this"), "Cooling") == 0)
           {
              if (compare(getValue("configuration.equipmentType"), "heatPump") == 0)
              {
                 set("_this", "HeatCool");
              }
              else
              {
                 if (compare(getValue("configuration.equipmentType"), "conventional") == 0)
                 {
                    set("_this", "Cooling");
                 }
              }
           }
           
        }
	}

	public void onFieldChange() throws Exception
	{
   		// The snapshot under "coolingName" feeds the enabled-state comparisons at the end.
   		saveCurrentState(getFieldName(),"coolingName");

        if (compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"), "None") == 0)
        { 
           set("_this", "Cooling");
           disable();
        }
        else
        {
           enable();
           // The current name is not checked here, so on a field change a custom name such as
           // "Chiller 1" is replaced by "HeatCool" for "heatPump" or by "Cooling" for
           // "conventional".
           if (compare(getValue("configuration.equipmentType"), "heatPump") == 0)
           {
              set("_this", "HeatCool");
           }
           else
           {
              if (compare(getValue("configuration.equipmentType"), "conventional") == 0)
              {
                 set("_this", "Cooling");
              }
           }
        }

   		// Save this settings if disabling field
     	if ( isEnabled(null,"coolingName") && (isEnabled("outputsCfg.coolingOutputCfg.outputName", null) != true) )
     	{
        	updateRequestBean();
     	}

   		// Save this settings if enabling field
     	if ( (isEnabled(null,"coolingName") != true) && isEnabled("outputsCfg.coolingOutputCfg.outputName", null) )
     	{
        	updateRequestBean();
     	}
	}

	public void validate() throws Exception
	{
		checkString( getValue("_Context.outputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon", "Name.specialChar.error" );
		checkLength ("1", "18", getValue ("_Context.outputName"), "ascCommon", "Outputs.OutputName.LengthGreater");
	}

	public OutputsCfgCoolingOutputCfgOutputName(Map contextMap)
	{
        super(contextMap);
        setFieldName("outputsCfg.coolingOutputCfg.outputName");
    }

}
