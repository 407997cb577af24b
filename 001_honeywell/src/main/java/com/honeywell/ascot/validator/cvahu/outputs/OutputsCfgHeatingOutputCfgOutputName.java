/*
 * Name rule for the heating output. An assignment of "None" resets the name to "Heating" and
 * disables it. Otherwise the name is enabled and may be renamed by equipment type. onLoad and
 * onFieldChange differ in one way: onLoad renames only a name still equal to the default
 * "Heating", while onFieldChange renames regardless of the current value.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgHeatingOutputCfgOutputName extends AscFieldNameRules
{
    public void onLoad() throws InvalidParamException
    {
        if( compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "None") == 0)
        {
            set("_this", "Heating");
            disable();
        }
        else
        {
            enable();
            // The rename is guarded so a user-chosen name survives loading. For example, "Boiler"
            // stays "Boiler", while the default "Heating" becomes "AuxHeat" for "heatPump".
            // Equipment types other than "heatPump" or "conventional" leave the name as it is.
            if( compare(getValue("_this"), "Heating") == 0 )
            {
                if ( compare(getValue("configuration.equipmentType"), "heatPump") == 0 )
                    set("_this", "AuxHeat");
                else if ( compare(getValue("configuration.equipmentType"), "conventional") == 0 )
                    set("_this", "Heating");
            }
        }

    }

    public void onFieldChange() throws Exception
    {
        // Saves the state under "heatingName" before the branch below may toggle enabling. The
        // checks at the end compare against this saved state.
        saveCurrentState(getFieldName(),"heatingName");
        if( compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "None") == 0)
       {
            set("_this", "Heating");
            disable();
        }
       else
       {
            enable();
            // Unlike onLoad, this rename has no guard on the current value. With a heat pump, a
            // custom name such as "Boiler" is overwritten with "AuxHeat" on every change.
            if ( compare(getValue("configuration.equipmentType"), "heatPump") == 0 )
                set("_this", "AuxHeat");
            else if ( compare(getValue("configuration.equipmentType"), "conventional") == 0 )
                set("_this", "Heating");
        }
        // updateRequestBean is called only when the enabled flag flipped between the snapshot and
        // now.
        if( isEnabled( null, "heatingName" ) && !isEnabled("outputsCfg.heatingOutputCfg.outputName", null))
            updateRequestBean();
        if( !isEnabled( null, "heatingName" ) && isEnabled("outputsCfg.heatingOutputCfg.outputName", null))
            updateRequestBean();
    }

    public void validate() throws Exception
    {
        checkString(getValue("_Context.outputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon","Name.specialChar.error");
        checkLength("1","18",getValue("_Context.outputName"),"ascCommon","Outputs.OutputName.LengthGreater");
    }

    public OutputsCfgHeatingOutputCfgOutputName( Map context )
    {
        super( context );
        setFieldName( "outputsCfg.heatingOutputCfg.outputName" );
    }



}
