/*
 * Controls loop 1's floating-output sync input direction and flags the accessory loop step as
 * modified when this field changes.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class AccessoryLoopLoop1OutputsModulatingOutputFloatingOutputSettingsSyncInputDirection extends AscFieldRules {
	@Override
	public void onLoad() throws InvalidParamException {
		// Enabled only when both hold: the floating sync input's source is not Undefined, and the
		// modulating output is assigned to FloatingControl. Otherwise it is disabled and forced to
		// None.
		if((!(compare(getValue("accessoryLoop.loop1.inputs.floatingSyncInput.inputSource"), "Undefined") == 0)) && (compare(getValue("accessoryLoop.loop1.outputs.modulatingOutput.outputAssignment"), "FloatingControl") == 0)) {
			enable();
			set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");
		} else {
			disable();
			set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum:None");
		}
	}
	@Override
	public void onFieldChange() throws Exception{
		// Snapshots the field under the key syncInput before onLoad can change it.
		saveCurrentState(getFieldName(), "syncInput");
		onLoad();
		updateRequestBean();
		// Marks the field modified when isEnabled reports it disabled against the saved syncInput
		// state but enabled now.
		if((!isEnabled(null, "syncInput")) && isEnabled(null, null)) {
			addToModifiedParamsList("_this");
			set("accessoryLoop.isStepModified", "true");
		}
		// Also marks it when the new value differs from the saved one, for example when onLoad
		// forced it to None.
		if(compare(getValue("_this"), this.<String>restoreState("syncInput")) != 0){
			addToModifiedParamsList("_this");
			set("accessoryLoop.isStepModified", "true");
		}
	}
	public AccessoryLoopLoop1OutputsModulatingOutputFloatingOutputSettingsSyncInputDirection(Map requestBean) {
		super(requestBean);
		setFieldName("accessoryLoop.loop1.outputs.modulatingOutput.floatingOutputSettings.syncInputDirection");
	}
}
