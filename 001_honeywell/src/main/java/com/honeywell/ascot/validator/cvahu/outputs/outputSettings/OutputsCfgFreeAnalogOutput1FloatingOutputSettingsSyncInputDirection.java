/*
 * Rules for the sync input direction of free analog output 1, which depends on two fields: the
 * output must be assigned "FreeFloating", and the floating sync input for free analog 1 must have
 * a source other than "Undefined". When disabled, the field gets the None entry of the
 * auto-synchronization position enum. A change re-runs onLoad and updates the bean. It records a
 * modification when the field became enabled or its value changed, but only a value change
 * notifies affected fields.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput1FloatingOutputSettingsSyncInputDirection extends AscFieldRules {

	public OutputsCfgFreeAnalogOutput1FloatingOutputSettingsSyncInputDirection(Map aRequestBean) {	
		super(aRequestBean);
		setFieldName("outputsCfg.freeAnalogOutput1.floatingOutputSettings.syncInputDirection");
	}

	@Override
	public void onLoad() throws InvalidParamException {

		// Both conditions must hold. For example, a floating output whose sync input source is
		// "Undefined" stays disabled.
		if((compare(getValue("inputsCfg.binaryInputsConfiguration.freeAnalog1FloatingSyncInputCfg.inputSource"), "Undefined")!=0) && (compare(getValue("outputsCfg.freeAnalogOutput1.outputAssignment"), "FreeFloating") == 0)) {
			enable();
			set("_this","com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");
		}else {
			disable();
			set("_this","com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum:None");
		}

	}

	@Override
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(),"syncInput");
		onLoad();
		updateRequestBean();
		if(!isEnabled(null, "syncInput")&&isEnabled(null, null)) {
			addToModifiedParamsList("_this");
			set("outputsCfg.isStepModified","true");
		}
		if(compare(getValue("_this"),restoreState("syncInput"))!=0) {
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
