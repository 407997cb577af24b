/*
 * Rules for the changeover relay output. onLoad disables it and forces the conventional-enum
 * "Undefined" assignment when the equipment type is "conventional", and enables it otherwise.
 * onFieldChange snapshots the assignment, re-runs onLoad and clears pins. It then handles two
 * cases: the field becoming enabled, which re-assigns a digital output and flags step and wiring
 * checks, and the assignment value changing, which flags the step and notifies the name rule
 * through valueChanged.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

/**
 * Class for rules "OutputsCfgChangeOverRelayOutputCfg"
*/
public class OutputsCfgChangeOverRelayOutputCfg extends AscOutputRules
{
	public void onLoad() throws InvalidParamException
	{
		if (compare(getValue("configuration.equipmentType"), "conventional") == 0)
        { 
           disable();
           set("_this.outputAssignment", "com.honeywell.ascot.enums.BCORConventionalEnum:Undefined");
        }
        else
        {
           enable();
        }
	}

	public void onFieldChange() throws Exception
	{
    	// Taken before onLoad, which may overwrite the assignment, so that the later comparison
    	// catches a switch to "conventional" that resets a previously assigned relay to
    	// "Undefined".
    	saveCurrentState("_this.outputAssignment", "changeOverRelay");
    	onLoad();

      	unassignPins();

    	// Check if enabling field
    	if ((isEnabled(null, "changeOverRelay") != true) && isEnabled("outputsCfg.changeOverRelayOutputCfg.outputAssignment", null))
    	{
        	addToModifiedParamsList("_this.OutputAssignment");
        	// set isStepModified flag to true for non-disabled stages
        	set("outputsCfg.isStepModified", "true");
        	// Re-assign digital output
        	assignDigitalOutput();
            // Force wiring validation
            set("outputsCfg.isCustomWiringStepModified", "true");
    	}

    	// Check if data has been changed	
    	if ( compare(getValue("_this.outputAssignment"), restoreState("changeOverRelay")) != 0 )
    	{
        	// Unlike the enable case above, isStepModified is set here only when the field is
        	// still enabled, so a change that also disables the field does not flag the step.
        	addToModifiedParamsList("_this.OutputAssignment");
        	// set isStepModified flag to true for non-disabled stages
        	if ( isEnabled("outputsCfg.changeOverRelayOutputCfg.outputAssignment",null))
            	set("outputsCfg.isStepModified", "true");

        	// Notify affected params
        	valueChanged();
    	}
	}

	public void valueChanged()
	{
   		callOnAffectedFields("onFieldChange");
	}

	public String getOutputEnum()
	{
    	return "com.honeywell.ascot.enums.BCORHeatPumpEnum:DigitalControl";
	}
	
	public OutputsCfgChangeOverRelayOutputCfg(Map contextMap)
	{
        super(contextMap);
        setFieldName("outputsCfg.changeOverRelayOutputCfg");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgChangeOverRelayOutputCfgOutputName");
    }

}
