/*
 * Shows and enables the loop 1 main sensor main-application-output choice only while the main
 * sensor source is MainApplicationOutput. Otherwise it hides and disables the choice.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsMainSensorMainApplicationOutput extends AscLoopInputParamRules
{

    public AccessoryLoopLoop1InputsMainSensorMainApplicationOutput(Map context)
    {
        super(context);
        setFieldName("accessoryLoop.loop1.inputs.mainSensor.mainApplicationOutput");
    }

    public void onLoad()
        throws InvalidParamException
    {
        if(compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "MainApplicationOutput") == 0)
        {
            enable();
            show();
            set("_this", "com.honeywell.ascot.enums.BCvahuMainSensorMainAppOutputEnum");
        } else
        {
            disable();
            hide();
        }
    }

    public void onFieldChange()
        throws Exception
    {
        // After onLoad the value is reset to the Undefined tag, so a source change clears an
        // earlier selection before the request bean is updated.
        onLoad();
        set("_this", "com.honeywell.ascot.enums.BCvahuMainSensorMainAppOutputEnum:Undefined");
        updateRequestBean();
    }
}
