/*
 * Decides, from the loop-disable input source, whether the loop 1 disable name is fixed, hidden or
 * user-editable, and checks its text.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsLoopDisableInputName extends AscLoopInputParamRules
{

    public AccessoryLoopLoop1InputsLoopDisableInputName(Map context)
    {
        super(context);
        setFieldName("accessoryLoop.loop1.inputs.loopDisable.inputName");
    }

    public void onLoad()
        throws InvalidParamException
    {
        // Undefined and the four listed network sources get the fixed name L1_Loop_Disable, shown
        // but locked. MainApplicationOutput and SharedInput hide the name, since the sibling rules
        // for those sources show their own fields then. Any other source shows the name and lets
        // the user edit it.
        if(compare(getValue("accessoryLoop.loop1.inputs.loopDisable.inputSource"), "Undefined") == 0 || compare(getValue("accessoryLoop.loop1.inputs.loopDisable.inputSource"), "nviFree1Dig") == 0 || compare(getValue("accessoryLoop.loop1.inputs.loopDisable.inputSource"), "nviFree2Dig") == 0 || compare(getValue("accessoryLoop.loop1.inputs.loopDisable.inputSource"), "nviDlcShed") == 0 || compare(getValue("accessoryLoop.loop1.inputs.loopDisable.inputSource"), "nviMonDig") == 0)
        {
            show();
            set("_this", "L1_Loop_Disable");
            disable();
        } else
        if(compare(getValue("accessoryLoop.loop1.inputs.loopDisable.inputSource"), "MainApplicationOutput") == 0 || compare(getValue("accessoryLoop.loop1.inputs.loopDisable.inputSource"), "SharedInput") == 0)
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
        // Only ASCII letters, digits, underscore and space are allowed, with length bounds 1 and
        // 18. Example: "L1 Loop_2" passes, "L1-Loop" fails on the hyphen, and an empty name fails
        // the length check.
        checkString(getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon", "Name.specialChar.error");
        checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");
    }
}
