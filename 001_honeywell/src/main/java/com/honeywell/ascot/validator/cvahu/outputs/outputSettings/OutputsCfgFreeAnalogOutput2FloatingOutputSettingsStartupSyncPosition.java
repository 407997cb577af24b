/*
 * Ties the startup sync position field of free analog output 2 to that output's assignment,
 * enabling it only for FreeFloating. When a change alters the value, the outputs step is marked
 * modified and onFieldChange is passed on to the affected fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput2FloatingOutputSettingsStartupSyncPosition extends AscFieldRules {

	@Override
	public void onLoad() throws InvalidParamException {
		// initial values
		if (compare(getValue("outputsCfg.freeAnalogOutput2.outputAssignment"),"FreeFloating")==0) {
			enable();
			set("_this", "com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum");
		} else {
			disable();
			set("_this", "com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum");
			
		}
	}

	@Override
	public void onFieldChange() throws Exception {
		// The snapshot is taken before onLoad so the comparison below sees the pre-reload value.
		// With no difference, nothing is marked or passed on.
		saveCurrentState(getFieldName(), "startUpSyncType");
		onLoad();
		updateRequestBean();
		if (compare(getValue("_this"), restoreState("startUpSyncType"))!=0) {
			addToModifiedParamsList("_this");
			set("outputsCfg.isStepModified", "true");
			valueChanged();
		}
	}

	@Override
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}

	public OutputsCfgFreeAnalogOutput2FloatingOutputSettingsStartupSyncPosition(Map params) {
		super(params);
		setFieldName("outputsCfg.freeAnalogOutput2.floatingOutputSettings.startupSyncPosition");
	}

}
