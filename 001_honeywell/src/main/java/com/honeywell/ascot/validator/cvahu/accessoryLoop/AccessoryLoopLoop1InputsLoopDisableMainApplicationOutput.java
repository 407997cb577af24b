/*
 * Shows and enables the loop 1 disable main-application-output choice only while the loop-disable
 * source is MainApplicationOutput. Otherwise it hides and disables the choice.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsLoopDisableMainApplicationOutput extends AscLoopInputParamRules
{

    public AccessoryLoopLoop1InputsLoopDisableMainApplicationOutput(Map context)
    {
        super(context);
        setFieldName("accessoryLoop.loop1.inputs.loopDisable.mainApplicationOutput");
    }

    public void onLoad()
        throws InvalidParamException
    {
        if(compare(getValue("accessoryLoop.loop1.inputs.loopDisable.inputSource"), "MainApplicationOutput") == 0)
        {
            enable();
            show();
            set("_this", "com.honeywell.ascot.enums.BCvahuLoopDisableMainAppOutputEnum");
        } else
        {
            disable();
            hide();
        }
    }

    public void onFieldChange()
        throws Exception
    {
        // onLoad runs first, then the value is reset to the Undefined tag. Any change of source
        // therefore clears an earlier selection before the request bean is updated.
        onLoad();
        set("_this", "com.honeywell.ascot.enums.BCvahuLoopDisableMainAppOutputEnum:Undefined");
        updateRequestBean();
    }
}
