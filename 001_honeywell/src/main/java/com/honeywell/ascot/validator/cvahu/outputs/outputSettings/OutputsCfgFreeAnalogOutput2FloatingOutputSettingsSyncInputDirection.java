/*
 * Enables the sync input direction of free analog output 2 only when two things hold: the floating
 * sync input source is not Undefined and the output is FreeFloating. Otherwise the field is
 * disabled and given the None entry. A change that enables the field, or that alters its value,
 * marks the outputs step modified.
 */
package com.honeywell.ascot.validator.cvahu.outputs.outputSettings;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

	public class OutputsCfgFreeAnalogOutput2FloatingOutputSettingsSyncInputDirection extends AscFieldRules {

		@Override
		public void onLoad() throws InvalidParamException {
			// initial values
			if ((compare(getValue("inputsCfg.binaryInputsConfiguration.freeAnalog2FloatingSyncInputCfg.inputSource"),"Undefined")!=0)&&compare(getValue("outputsCfg.freeAnalogOutput2.outputAssignment"),"FreeFloating")==0) {
				enable();
				set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");
			} else {
				disable();
				set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum:None");
			}
		}

		@Override
		public void onFieldChange() throws Exception {
			saveCurrentState(getFieldName(), "syncInput");
			onLoad();
			updateRequestBean();
			// This catches a field that becomes enabled while its value string stays the same, for
			// example when the sync input source leaves Undefined. The value check below still
			// passes the change on only when the value really changed.
			if (!isEnabled(null, "syncInput")&&isEnabled(null,null)) {
				addToModifiedParamsList("_this");
				set("outputsCfg.isStepModified", "true");
			}
			if (compare(getValue("_this"), restoreState("syncInput"))!=0) {
				addToModifiedParamsList("_this");
				set("outputsCfg.isStepModified", "true");
				valueChanged();
			}
		}

		@Override
		public void valueChanged() {
			callOnAffectedFields("onFieldChange");
		}

		public OutputsCfgFreeAnalogOutput2FloatingOutputSettingsSyncInputDirection(Map params) {
			super(params);
			setFieldName("outputsCfg.freeAnalogOutput2.floatingOutputSettings.syncInputDirection");
		}

	}
