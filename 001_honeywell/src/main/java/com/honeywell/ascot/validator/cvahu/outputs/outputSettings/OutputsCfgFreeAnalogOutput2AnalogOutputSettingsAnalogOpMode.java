/*
 * Rules for the analog output mode of free analog output 2, enabled only while that output is
 * assigned "FreeAnalog". onFieldChange snapshots the enabled state, re-runs onLoad and refreshes
 * the bean only when that state flipped, flagging the step on an enabled-to-disabled flip. It then
 * always calls valueChanged, which runs onFieldChange on the registered analog control rule so
 * that rule's enum type follows the new mode.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputSettingsRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput2AnalogOutputSettingsAnalogOpMode extends AscOutputSettingsRules {

	public OutputsCfgFreeAnalogOutput2AnalogOutputSettingsAnalogOpMode(Map aRequestBean) {
		super(aRequestBean);
		String thisFieldName = "outputsCfg.freeAnalogOutput2.analogOutputSettings.analogOpMode";
		setFieldName(thisFieldName);
		// The control rule's onLoad reads this field's value, which is why it is registered as the
		// affected field.
		String affectedField = "com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2AnalogOutputSettingsAnalogOpCtrl";
		addAffectedFieldName(affectedField);

	}

	@Override
	public void onLoad() throws InvalidParamException {
		
		if(compare(getValue("outputsCfg.freeAnalogOutput2.outputAssignment"), "FreeAnalog") == 0) {
			enable();
		} else {
			disable();
		}

	}

	@Override
	public void onFieldChange() throws Exception {
		// The snapshot is taken before onLoad so the checks below compare the old enabled state
		// with the new one.
		saveCurrentState(getFieldName(),"analogMode");
		onLoad();
		String currBeanValue = "outputsCfg.freeAnalogOutput2.analogOutputSettings.analogOpMode";
		String tempBeanValue = "analogMode";

		if (isEnabled(null, tempBeanValue) && !isEnabled(currBeanValue, null)) {
			updateRequestBean();
			set("outputsCfg.isStepModified", "true");
		}
		if(!isEnabled(null, tempBeanValue) && isEnabled(currBeanValue, null)) {
			updateRequestBean();
		}	 
		// This call is not gated on any flip, so the control rule re-evaluates on every mode
		// change.
		valueChanged();
	}

	@Override
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}
}
