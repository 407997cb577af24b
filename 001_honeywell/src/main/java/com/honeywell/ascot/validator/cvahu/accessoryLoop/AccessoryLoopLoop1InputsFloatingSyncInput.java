/*
 * Rule for the loop 1 floating sync input. It is enabled only while the modulating output is
 * assigned to FloatingControl. When its value changes, it flags the accessory loop step as
 * modified and makes the sync-direction rule re-run onFieldChange.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsFloatingSyncInput extends AscInputRules
{

    public AccessoryLoopLoop1InputsFloatingSyncInput(Map context)
    {
        super(context);
        setFieldName("accessoryLoop.loop1.inputs.floatingSyncInput");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1OutputsModulatingOutputFloatingOutputSettingsSyncInputDirection");
    }

    public void onLoad()
        throws InvalidParamException
    {
        if(compare(getValue("accessoryLoop.loop1.outputs.modulatingOutput.outputAssignment"), "FloatingControl") == 0)
        {
            enable();
            set("_this.inputSource", "com.honeywell.ascot.enums.BSyncInputEnum");
        } else
        {
            // Outside floating control, the source is set to the Undefined tag of the sync-input
            // enum.
            disable();
            set("_this.inputSource", "com.honeywell.ascot.enums.BSyncInputEnum:Undefined");
        }
    }

    public void onFieldChange()
        throws Exception
    {
        // Snapshot of the source taken before onLoad, which may clear it. Both modified checks
        // below compare against this snapshot.
        saveCurrentState("_this.inputSource", "syncInput");
        onLoad();
        // Any source other than DI_NO or DI_NC sets the pin to -1. This runs after onLoad, so a
        // source that onLoad has just cleared also loses its pin.
        if(compare(getValue("accessoryLoop.loop1.inputs.floatingSyncInput.inputSource"), "DI_NO") != 0 && compare(getValue("accessoryLoop.loop1.inputs.floatingSyncInput.inputSource"), "DI_NC") != 0)
            set("_this.pin", "-1");
        updateRequestBean();
        // A source that was not enabled in the snapshot but is enabled now counts as a
        // modification, even when its value is unchanged.
        if(!isEnabled(null, "syncInput") && isEnabled("accessoryLoop.loop1.inputs.floatingSyncInput.inputSource", null))
        {
            addToModifiedParamsList("_this");
            set("accessoryLoop.isStepModified", "true");
        }
        if(compare(getValue("_this.inputSource"), restoreState("syncInput")) != 0)
        {
            addToModifiedParamsList("_this");
            set("accessoryLoop.isStepModified", "true");
            valueChanged();
        }
    }

    public void valueChanged()
    {
        callOnAffectedFields("onFieldChange");
    }
}
