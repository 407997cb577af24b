/*
 * Ties the auto sync position field of free analog output 2 to that output's assignment, enabling
 * it only for FreeFloating. When a change alters the value, the outputs step is marked modified
 * and onFieldChange is passed on to the affected fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput2FloatingOutputSettingsAutoSyncPosition extends AscFieldRules {

	@Override
	public void onLoad() throws InvalidParamException {
		// initial values
		if (compare(getValue("outputsCfg.freeAnalogOutput2.outputAssignment"),"FreeFloating")==0) {
			enable();
			set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");
		} else {
			// Both branches write the same enum class name into _this, so only the enabled state
			// depends on the assignment.
			disable();
			set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");
			
		}
	}

	@Override
	public void onFieldChange() throws Exception {
		// The snapshot is taken before onLoad so that the comparison below sees the value from
		// before the reload. If nothing differs, nothing is marked or passed on.
		saveCurrentState(getFieldName(), "autoSyncPositionTemp");
		onLoad();
		updateRequestBean();
		if (compare(getValue("_this"), restoreState("autoSyncPositionTemp"))!=0) {
			addToModifiedParamsList("_this");
			set("outputsCfg.isStepModified", "true");
			valueChanged();
		}
	}

	@Override
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}

	public OutputsCfgFreeAnalogOutput2FloatingOutputSettingsAutoSyncPosition(Map params) {
		super(params);
		setFieldName("outputsCfg.freeAnalogOutput2.floatingOutputSettings.autoSyncPosition");
	}

}
