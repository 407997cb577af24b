/*
 * Shows and enables the loop 1 main sensor shared-input choice only while the main sensor source
 * is SharedInput. Otherwise it hides and disables the choice.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsMainSensorSharedInput extends AscLoopInputParamRules
{

    public AccessoryLoopLoop1InputsMainSensorSharedInput(Map context)
    {
        super(context);
        setFieldName("accessoryLoop.loop1.inputs.mainSensor.sharedInput");
    }

    public void onLoad()
        throws InvalidParamException
    {
        if(compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "SharedInput") == 0)
        {
            enable();
            show();
            set("_this", "com.honeywell.ascot.enums.BCvahuAnalogSharedInputEnum");
        } else
        {
            disable();
            hide();
        }
    }

    public void onFieldChange()
        throws Exception
    {
        set("_this", "com.honeywell.ascot.enums.BCvahuAnalogSharedInputEnum:Undefined");
        // The reset to Undefined runs before onLoad. When the source is SharedInput, onLoad's set
        // with the enum type is therefore the last write before the request bean update.
        onLoad();
        updateRequestBean();
    }
}
