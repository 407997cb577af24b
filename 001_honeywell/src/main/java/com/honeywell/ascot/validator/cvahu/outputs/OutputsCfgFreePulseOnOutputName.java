/*
 * Name rule for the free pulse-on output. An "Undefined" assignment forces the name to "Free Pulse
 * On" and locks it; any other assignment unlocks it. A name must use letters, digits, underscore
 * or space, within length bounds 1 and 18.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgFreePulseOnOutputName extends AscFieldNameRules
{
    public void onLoad() throws InvalidParamException
    {
        if( compare(getValue("outputsCfg.freePulseOn.outputAssignment"), "Undefined") == 0)
          { set("_this", "Free Pulse On");disable();}
        else
          enable();

    }

    public void onFieldChange() throws Exception
    {
       // The snapshot must come before onLoad, because onLoad changes the enabled state. The
       // checks below need the earlier state to see whether it flipped.
       saveCurrentState(getFieldName(),"outputName");
       onLoad();
       if( isEnabled( null, "outputName" ) && !isEnabled("outputsCfg.freePulseOn.outputName", null))
            updateRequestBean();
       if( !isEnabled( null, "outputName" ) && isEnabled("outputsCfg.freePulseOn.outputName", null))
            updateRequestBean();
    }

    public void validate() throws Exception
    {
        checkString(getValue("_Context.outputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon","Name.specialChar.error");
        checkLength("1","18",getValue("_Context.outputName"),"ascCommon","Outputs.OutputName.LengthGreater");
    }

    public OutputsCfgFreePulseOnOutputName( Map context )
    {
        super( context );
        setFieldName( "outputsCfg.freePulseOn.outputName" );
    }



}
