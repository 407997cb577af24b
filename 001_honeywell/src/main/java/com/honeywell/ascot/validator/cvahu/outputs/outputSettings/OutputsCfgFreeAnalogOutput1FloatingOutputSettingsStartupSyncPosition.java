/*
 * Rules for the startup sync position field of free analog output 1, enabled only while the output
 * is assigned "FreeFloating". It gets the startup synchronization position enum type in both
 * states. On a change, the old value is snapshotted, onLoad is re-run and the bean is updated.
 * Only a value that differs from the snapshot is recorded as modified, flags the step and notifies
 * affected fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput1FloatingOutputSettingsStartupSyncPosition extends AscFieldRules {

	public OutputsCfgFreeAnalogOutput1FloatingOutputSettingsStartupSyncPosition( Map aRequestBean) {	
		super(aRequestBean);
		setFieldName("outputsCfg.freeAnalogOutput1.floatingOutputSettings.startupSyncPosition");
	}

	@Override
	public void onLoad() throws InvalidParamException {

		if(compare(getValue("outputsCfg.freeAnalogOutput1.outputAssignment"), "FreeFloating") == 0 ) {
				enable();
				set("_this","com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum");
		} else {
			disable();
			set("_this","com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum");

		}

	}

	@Override
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(),"startUpSyncType");
		onLoad();
		updateRequestBean();
		if(compare(getValue("_this"),restoreState("startUpSyncType"))!=0) {
			addToModifiedParamsList("_this");
			set("outputsCfg.isStepModified","true");
			valueChanged();
		}
	}

	@Override
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");

	}
}
