package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Rule for the unoccupied sync of free analog output 1, enabled only for a FreeFloating
 * assignment.
 */
public class OutputsCfgFreeAnalogOutput1FloatingOutputSettingsUnoccSync extends AscFieldRules {

	public OutputsCfgFreeAnalogOutput1FloatingOutputSettingsUnoccSync(Map aRequestBean) {	
		super(aRequestBean);
		setFieldName("outputsCfg.freeAnalogOutput1.floatingOutputSettings.unoccSync");
	}

	@Override
	public void onLoad() throws InvalidParamException {

		if(compare(getValue("outputsCfg.freeAnalogOutput1.outputAssignment"), "FreeFloating") == 0 ) {
				enable();
				set("_this","com.honeywell.ascot.enums.BUnoccupiedSyncEnum");
		} else {
			disable();
			set("_this","com.honeywell.ascot.enums.BUnoccupiedSyncEnum");

		}

	}

	@Override
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(),"unoccSyncTemp");
		onLoad();
		updateRequestBean();
		// Only a real value change marks the step modified and re-runs affected fields.
		if(compare(getValue("_this"),restoreState("unoccSyncTemp"))!=0) {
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
