package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsFloatingSyncInput;

import java.util.Map;

/**
 * Action class for OnChangeOfLoop1SyncInput Field
 */
public class OnChangeOfLoop1SyncInput extends OnChangeOfSyncInput
{

    /**
     * This method calls the loop1 inputs Floating Sync Input
     * @param paramMap Map containing the params bean, request etc...
     */
    protected void callValueChanged(Map paramMap)
    {
        // action validation for Sync Input for loop1 floating motors
        new AccessoryLoopLoop1InputsFloatingSyncInput(paramMap).valueChanged();        
    }

}
