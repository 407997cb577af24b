/*
 * Rule for the loop 1 disable input source. On load it fills the source with the loop-disable
 * source enum. On change it pushes the request bean, then makes the name, main-application-output
 * and shared-input rules re-evaluate through onFieldChange.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsLoopDisable extends AscInputRules
{

    public AccessoryLoopLoop1InputsLoopDisable(Map context)
    {
        super(context);
        setFieldName("accessoryLoop.loop1.inputs.loopDisable");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsLoopDisableInputName");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsLoopDisableMainApplicationOutput");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsLoopDisableSharedInput");
    }

    public void onLoad()
        throws InvalidParamException
    {
        set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuLoopDisableInputSourceEnum");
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
