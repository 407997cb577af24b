/*
 * Name rule for the wall-module LED output. An assignment of "None" sets the name to "Wall module
 * led" and disables it; any other assignment enables it. Validation restricts the name to letters,
 * digits, underscore and space, within length bounds 1 and 18.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgWallModuleOccStatusLEDOutputName extends AscFieldNameRules
{
    public void onLoad() throws InvalidParamException
    {
        if( compare(getValue("outputsCfg.wallModuleOccStatusLED.outputAssignment"), "None") == 0)
          { set("_this", "Wall module led");disable();}
        else
          enable();

    }

    public void onFieldChange() throws Exception
    {
       // The state is saved under "wallModLedName" before onLoad. The two checks below use it to
       // send a request-bean update only when the enabled flag actually flipped.
       saveCurrentState(getFieldName(),"wallModLedName");
       onLoad();
      if( isEnabled( null, "wallModLedName" ) && !isEnabled("outputsCfg.wallModuleOccStatusLED.outputName", null))
            updateRequestBean();
       if( !isEnabled( null, "wallModLedName" ) && isEnabled("outputsCfg.wallModuleOccStatusLED.outputName", null))
            updateRequestBean();
    }

    public void validate() throws Exception
    {
        checkString(getValue("_Context.outputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon","Name.specialChar.error");
        checkLength("1","18",getValue("_Context.outputName"),"ascCommon","Outputs.OutputName.LengthGreater");
    }
    
    public OutputsCfgWallModuleOccStatusLEDOutputName( Map context )
    {
        super( context );
        setFieldName( "outputsCfg.wallModuleOccStatusLED.outputName" );
    }



}
