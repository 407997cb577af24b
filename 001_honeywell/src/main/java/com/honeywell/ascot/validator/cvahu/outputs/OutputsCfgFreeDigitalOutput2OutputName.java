/*
 * Name rule for the second free digital output. When the assignment compares equal to "Undefined",
 * the name becomes "Free DO2" and is locked; any other assignment unlocks it.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgFreeDigitalOutput2OutputName extends AscFieldNameRules
{
    public void onLoad() throws InvalidParamException
    {
        if( compare(getValue("outputsCfg.freeDigitalOutput2.outputAssignment"), "Undefined") == 0)
          { set("_this", "Free DO2");disable();}
        else
          enable();

    }

    public void onFieldChange() throws Exception
    {
       // Saves the pre-change state under "outputName" so the checks after onLoad can detect a
       // flip between enabled and disabled. An update is sent only on such a flip, not on every
       // change.
       saveCurrentState(getFieldName(),"outputName");
       onLoad();
       if( isEnabled( null, "outputName" ) && !isEnabled("outputsCfg.freeDigitalOutput2.outputName", null))
            updateRequestBean();
       if( !isEnabled( null, "outputName" ) && isEnabled("outputsCfg.freeDigitalOutput2.outputName", null))
            updateRequestBean();
    }

    public void validate() throws Exception
    {
        // Validation reads the name from "_Context.outputName", not "_this". Only letters, digits,
        // underscore and space are allowed, and the length bounds are 1 and 18.
        checkString(getValue("_Context.outputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon","Name.specialChar.error");
        checkLength("1","18",getValue("_Context.outputName"),"ascCommon","Outputs.OutputName.LengthGreater");
    }

    public OutputsCfgFreeDigitalOutput2OutputName( Map context )
    {
        super( context );
        setFieldName( "outputsCfg.freeDigitalOutput2.outputName" );
    }



}
