/*
 * Rule for the loop 1 main sensor input source. On load it fills the source with the analog
 * hardware source enum. On change it pushes the request bean, then makes the name,
 * main-application-output and shared-input rules re-evaluate through onFieldChange.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsMainSensor extends AscInputRules
{

    public AccessoryLoopLoop1InputsMainSensor(Map context)
    {
        super(context);
        setFieldName("accessoryLoop.loop1.inputs.mainSensor");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsMainSensorInputName");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsMainSensorMainApplicationOutput");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsMainSensorSharedInput");
    }

    public void onLoad()
        throws InvalidParamException
    {
        set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuAnalogHardwareInputSourceEnum");
    }

    public void valueChanged()
        throws InvalidParamException
    {
        // Pushed before the dependents are called, so they run after the new source is in the
        // request bean.
        updateRequestBean();
        callOnAffectedFields("onFieldChange");
    }
}
