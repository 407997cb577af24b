/*
 * Sets the cooling section label from the equipment type: "Cooling" for "conventional" and
 * "Compressor Stages" for any other value. onFieldChange snapshots the label under
 * "allowAutoChgOvr" and re-runs onLoad.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Class for rules "OutputsCfgCoolingLabel"
*/
public class OutputsCfgCoolingLabel extends AscFieldRules
{
	public void onLoad() throws InvalidParamException
	{
		if (compare(getValue("configuration.equipmentType"), "conventional") == 0)
		{
        	set("_this", "Cooling");
		}
		else
		{
      	  	set("_this", "Compressor Stages");
		}
	}

	public void onFieldChange() throws InvalidParamException
	{
		saveCurrentState(getFieldName(),"allowAutoChgOvr");
		onLoad();
	}
	
    public OutputsCfgCoolingLabel(Map contextMap)
	{
        super(contextMap);
        setFieldName("outputsCfg.coolingLabel");
    }

}
