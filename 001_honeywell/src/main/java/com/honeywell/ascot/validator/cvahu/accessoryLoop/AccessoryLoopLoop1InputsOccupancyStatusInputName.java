/*
 * Decides, from the occupancy status source, whether the loop 1 occupancy name is fixed, hidden or
 * user-editable, and checks its text.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsOccupancyStatusInputName extends AscLoopInputParamRules
{

    public AccessoryLoopLoop1InputsOccupancyStatusInputName(Map context)
    {
        super(context);
        setFieldName("accessoryLoop.loop1.inputs.occupancyStatus.inputName");
    }

    public void onLoad()
        throws InvalidParamException
    {
        // Only Undefined gets the fixed, locked name L1_Occ_Status. MainApplicationOutput and
        // SharedInput hide the name. Every other source shows it for editing.
        if(compare(getValue("accessoryLoop.loop1.inputs.occupancyStatus.inputSource"), "Undefined") == 0)
        {
            show();
            set("_this", "L1_Occ_Status");
            disable();
        } else
        if(compare(getValue("accessoryLoop.loop1.inputs.occupancyStatus.inputSource"), "MainApplicationOutput") == 0 || compare(getValue("accessoryLoop.loop1.inputs.occupancyStatus.inputSource"), "SharedInput") == 0)
        {
            hide();
            disable();
        } else
        {
            show();
            enable();
        }
    }

    public void onFieldChange()
        throws Exception
    {
        onLoad();
        updateRequestBean();
    }

    public void validate()
        throws Exception
    {
        // Allows only ASCII letters, digits, underscore and space, with length bounds 1 and 18.
        // Example: "Occ Status_1" passes and "Occ#1" fails.
        checkString(getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon", "Name.specialChar.error");
        checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");
    }
}
