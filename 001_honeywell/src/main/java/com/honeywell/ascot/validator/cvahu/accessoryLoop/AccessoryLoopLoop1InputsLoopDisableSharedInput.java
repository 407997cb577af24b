/*
 * Shows and enables the loop 1 disable shared-input choice only while the loop-disable source is
 * SharedInput. Otherwise it hides and disables the choice.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsLoopDisableSharedInput extends AscLoopInputParamRules
{

    public AccessoryLoopLoop1InputsLoopDisableSharedInput(Map context)
    {
        super(context);
        setFieldName("accessoryLoop.loop1.inputs.loopDisable.sharedInput");
    }

    public void onLoad()
        throws InvalidParamException
    {
        if(compare(getValue("accessoryLoop.loop1.inputs.loopDisable.inputSource"), "SharedInput") == 0)
        {
            enable();
            show();
            set("_this", "com.honeywell.ascot.enums.BCvahuDigitalSharedInputEnum");
        } else
        {
            disable();
            hide();
        }
    }

    public void onFieldChange()
        throws Exception
    {
        // After onLoad the choice is reset to the Undefined tag, so changing the source always
        // drops the earlier shared-input selection.
        onLoad();
        set("_this", "com.honeywell.ascot.enums.BCvahuDigitalSharedInputEnum:Undefined");
        updateRequestBean();
    }
}
