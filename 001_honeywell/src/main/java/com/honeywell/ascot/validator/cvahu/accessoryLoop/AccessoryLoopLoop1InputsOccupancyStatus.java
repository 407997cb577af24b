/*
 * Rule for the loop 1 occupancy status input source. On load it fills the source with the
 * occupancy status source enum. On change it pushes the request bean, then makes the name,
 * main-application-output and shared-input rules re-evaluate through onFieldChange.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsOccupancyStatus extends AscInputRules
{

    public AccessoryLoopLoop1InputsOccupancyStatus(Map context)
    {
        super(context);
        setFieldName("accessoryLoop.loop1.inputs.occupancyStatus");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsOccupancyStatusInputName");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsOccupancyStatusMainApplicationOutput");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsOccupancyStatusSharedInput");
    }

    public void onLoad()
        throws InvalidParamException
    {
        set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuOccupancyStatusInputSourceEnum");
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
