package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsFloatingSyncInput;

import java.util.Map;

   /*
    * This is the Loop2 action class for onChangeOfSyncInput in Accessory LoopN Outputs
    */

public class OnChangeOfLoop2SyncInput extends OnChangeOfSyncInput
{
	@Override
    protected void callValueChanged(Map params)
    {
        // Loop2 hook: the base action has already written the sync input source and name into the
        // session bean before this validator is called.
        new AccessoryLoopLoop2InputsFloatingSyncInput(params).valueChanged();
    }
}
