/*
 * Rules for the analog output mode field of free analog output 1. The field is enabled only while
 * that output is assigned "FreeAnalog". On a change, the field's prior enabled state is saved
 * under a temporary key and the enable rule is re-run. The request bean is updated only when the
 * enabled state flipped, and the step is marked modified only when the field went from enabled to
 * disabled. Every change is then forwarded to the registered affected field.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputSettingsRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput1AnalogOutputSettingsAnalogOpMode extends AscOutputSettingsRules {

	public OutputsCfgFreeAnalogOutput1AnalogOutputSettingsAnalogOpMode(Map aRequestBean) {
		super(aRequestBean);
		String thisFieldName = "outputsCfg.freeAnalogOutput1.analogOutputSettings.analogOpMode";
		setFieldName(thisFieldName);
		// The analog control rule is registered by its fully qualified class name, which is how
		// valueChanged reaches it through callOnAffectedFields.
		String affectedField = "com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1AnalogOutputSettingsAnalogOpCtrl";
		addAffectedFieldName(affectedField);

	}

	@Override
	public void onLoad() throws InvalidParamException {
		
		// A match means compare returns 0 for "FreeAnalog"; any other assignment value disables
		// the field.
		if(compare(getValue("outputsCfg.freeAnalogOutput1.outputAssignment"), "FreeAnalog") == 0) {
			enable();
		} else {
			disable();
		}

	}

	@Override
	public void onFieldChange() throws Exception {
		// The snapshot must be taken before onLoad, because onLoad can change the enabled state
		// that the two checks below compare against.
		saveCurrentState(getFieldName(),"analogMode");
		onLoad();
		String currBeanValue = "outputsCfg.freeAnalogOutput1.analogOutputSettings.analogOpMode";
		String tempBeanValue = "analogMode";

		// Enabled before and disabled now: the bean is refreshed and the step is flagged as
		// modified.
		if (isEnabled(null, tempBeanValue) && !isEnabled(currBeanValue, null)) {
			updateRequestBean();
			set("outputsCfg.isStepModified", "true");
		}
		// Disabled before and enabled now: the bean is refreshed without flagging the step. If the
		// state did not change, neither branch runs and the bean is left as it is.
		if(!isEnabled(null, tempBeanValue) && isEnabled(currBeanValue, null)) {
			updateRequestBean();
		}	 
		// This call is not gated on a flip, so the affected control rule re-evaluates on every
		// change.
		valueChanged();
	}

	@Override
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}
}
