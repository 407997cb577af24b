/*
 * Rules for the floating action field of free analog output 2, enabled only while the output is
 * assigned "FreeFloating". Both branches of onLoad set the same float action enum type. A change
 * snapshots the old value, re-runs onLoad and updates the bean. Only if the value now differs does
 * it record the field as modified, flag the step and notify affected fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput2FloatingOutputSettingsAction extends AscFieldRules {

	public OutputsCfgFreeAnalogOutput2FloatingOutputSettingsAction(Map aRequestBean) {
		super(aRequestBean);
		setFieldName("outputsCfg.freeAnalogOutput2.floatingOutputSettings.action");
	}

	@Override
	public void onLoad() throws InvalidParamException {

		if(compare(getValue("outputsCfg.freeAnalogOutput2.outputAssignment"), "FreeFloating") == 0 ) {
			enable();
			set("_this","com.honeywell.ascot.enums.BFloatActionEnum");
		} else {
			disable();
			set("_this","com.honeywell.ascot.enums.BFloatActionEnum");
		}
	}

	@Override
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(),"actionTemp");
		onLoad();
		updateRequestBean();
		// An unchanged value leaves the step flag and the dependent fields untouched.
		if(compare(getValue("_this"),restoreState("actionTemp"))!=0) {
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
