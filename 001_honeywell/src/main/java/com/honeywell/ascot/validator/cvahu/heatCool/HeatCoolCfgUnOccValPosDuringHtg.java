/*
 * Rule for the heatCoolCfg.unOccValPosDuringHtg field, which is usable only while
 * heatCoolCfg.htgUnOccValPos is not "Normal" and whose value must stay within its own min and max.
 * onLoad sets the enabled state. onFieldChange saves the old state, reruns onLoad and pushes the
 * result to the request bean. validate reports an out-of-range value under the ascCommon bundle.
 */
package com.honeywell.ascot.validator.cvahu.heatCool;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Rules for UnOccValPosDuringHtg parameter
 * 
 */
public class HeatCoolCfgUnOccValPosDuringHtg extends AscFieldRules {

	public void onLoad() throws InvalidParamException
	{
		// A compare result of 0 means htgUnOccValPos equals "Normal", so the field is disabled;
		// any other value enables it.
		if(compare(getValue("heatCoolCfg.htgUnOccValPos"), 
				"Normal") == 0)
		{
			disable();
		}
		else
		{
			enable();
		}
	}
	
	// disable or enable unOccValPosDuringHtg based on htgUnOccValPos
	public void onFieldChange() throws InvalidParamException
	{
		saveCurrentState(getFieldName(),"unOccValPosDuringHtg");
		onLoad();
		updateRequestBean();
		// Listed as modified only when the field was disabled under the state saved at
		// "unOccValPosDuringHtg" and is enabled now.
		if((!isEnabled(null,"unOccValPosDuringHtg")) && (isEnabled(null,null)))
		{
    		addToModifiedParamsList("_this");
    	}
	}
	
	/*
	 * Validate if unOccValPosDuringHtg value is in min-max range
	 */
    public void validate() throws InvalidParamException
    {
    	checkLimits(getValue("_this.min"),getValue("_this.max"),getValue("_Context.currentValue"),
    			"ascCommon","heatCoolCfg.unOccValPosDuringHtg.NotWithinRange");

    }

	public HeatCoolCfgUnOccValPosDuringHtg(Map keyMap)
	{
		super(keyMap);
        setFieldName("heatCoolCfg.unOccValPosDuringHtg");
	}	

	
}
