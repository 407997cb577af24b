/*
 * Controls the wall-module occupancy LED output from the wall module type. The output is enabled
 * only when the type equals "Conv". For any other type it is disabled and its assignment reset to
 * the LED enum's None value. On change, the rule saves the old assignment, reruns onLoad and
 * releases pins. It then flags the step modified, and cascades to the LED name rule when the
 * assignment value changed.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

public class OutputsCfgWallModuleOccStatusLED extends AscOutputRules
{
    public void onLoad() throws InvalidParamException
    {
        if( compare(getValue("configuration.wallModuleType"), "Conv") == 0)
          enable();
        else
        {
            disable();
            set("_this.outputAssignment","com.honeywell.ascot.enums.BCvahuWallModuleLEDEnum:None");
        }
    }
    
    public void onFieldChange() throws Exception
    {
        saveCurrentState("_this.outputAssignment","wallModLED");
        onLoad();
        unassignPins();
        // Becoming enabled marks the step modified but does not cascade. The cascade happens only
        // in the value check below.
        if( !isEnabled(null, "wallModLED") && isEnabled("outputsCfg.wallModuleOccStatusLED.outputAssignment", null ) )
        {
            addToModifiedParamsList("_this.OutputAssignment");
            set("outputsCfg.isStepModified","true");
        }
        // Runs when the assignment differs from the saved one, for example a switch away from
        // "Conv" that resets it to None. Such a change updates the name rule through valueChanged.
        if( compare(getValue("_this.outputAssignment"),restoreState("wallModLED"))!= 0)
        {
            addToModifiedParamsList("_this.OutputAssignment");
            set("outputsCfg.isStepModified","true");
            valueChanged();
        }
    }

    public void valueChanged()
    {
        callOnAffectedFields("onFieldChange");
    }
    
    
    public OutputsCfgWallModuleOccStatusLED( Map context )
    {
        super( context );
        setFieldName("outputsCfg.wallModuleOccStatusLED");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgWallModuleOccStatusLEDOutputName");

    }
	
	
}
