/*
 * Rules for the auto-sync position field of free analog output 1, enabled only while the output is
 * assigned "FreeFloating". In both states, onLoad sets the same auto-synchronization position enum
 * type. A change snapshots the value, re-runs onLoad and updates the bean. Only when the value now
 * differs from the snapshot does it record a modification, flag the step and notify affected
 * fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAutoSyncPosition extends AscFieldRules {

	public OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAutoSyncPosition( Map aRequestBean) {	
		super(aRequestBean);
		setFieldName("outputsCfg.freeAnalogOutput1.floatingOutputSettings.autoSyncPosition");
	}

	@Override
	public void onLoad() throws InvalidParamException {

		if(compare(getValue("outputsCfg.freeAnalogOutput1.outputAssignment"), "FreeFloating") == 0 ) {
				enable();
				set("_this","com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");
		} else {
			disable();
			set("_this","com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");

		}

	}

	@Override
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(),"autoSyncPositionTemp");
		onLoad();
		updateRequestBean();
		if(compare(getValue("_this"),restoreState("autoSyncPositionTemp"))!=0) {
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
