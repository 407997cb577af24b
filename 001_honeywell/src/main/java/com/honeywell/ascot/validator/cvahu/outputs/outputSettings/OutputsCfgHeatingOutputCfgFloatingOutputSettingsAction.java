/*
 * Ties the heating floating action field to the heating output assignment, enabling it only for
 * FloatingHeat. When a change alters the value, the outputs step is marked modified and
 * onFieldChange is passed on to the affected fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgHeatingOutputCfgFloatingOutputSettingsAction extends AscFieldRules {

	@Override
	public void onLoad() throws InvalidParamException {
		// initial values
		if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"FloatingHeat")==0) {
			enable();
			set("_this", "com.honeywell.ascot.enums.BFloatActionEnum");
		} else {
			disable();
			set("_this", "com.honeywell.ascot.enums.BFloatActionEnum");
			
		}
	}

	@Override
	public void onFieldChange() throws Exception {
		// The snapshot is taken before onLoad so the comparison below sees the pre-reload value.
		// With no difference, nothing is marked or passed on.
		saveCurrentState(getFieldName(), "actionTemp");
		onLoad();
		updateRequestBean();
		if (compare(getValue("_this"), restoreState("actionTemp"))!=0) {
			addToModifiedParamsList("_this");
			set("outputsCfg.isStepModified", "true");
			valueChanged();
		}
	}

	@Override
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}

	public OutputsCfgHeatingOutputCfgFloatingOutputSettingsAction(Map params) {
		super(params);
		setFieldName("outputsCfg.heatingOutputCfg.floatingOutputSettings.action");
	}

}
