/*
 * Ties the heating floating auto sync position field to the heating output assignment, enabling it
 * only for FloatingHeat. When a change alters the value, the outputs step is marked modified and
 * onFieldChange is passed on to the affected fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgHeatingOutputCfgFloatingOutputSettingsAutoSyncPosition extends AscFieldRules {

	@Override
	public void onLoad() throws InvalidParamException {
		// initial values
		if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"FloatingHeat")==0) {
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
		// The snapshot is taken before onLoad so the comparison below sees the pre-reload value.
		// With no difference, nothing is marked or passed on.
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

	public OutputsCfgHeatingOutputCfgFloatingOutputSettingsAutoSyncPosition(Map params) {
		super(params);
		setFieldName("outputsCfg.heatingOutputCfg.floatingOutputSettings.autoSyncPosition");
	}

}
