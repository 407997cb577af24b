/*
 * Validation rule for equipmentControlCfg.auxHtRecovRamp. The field is enabled only when
 * configuration.equipmentType equals heatPump, and its current value is checked against its own
 * min and max.
 */
package com.honeywell.ascot.validator.cvahu.equipmentControl;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EquipmentControlCfgAuxHtRecovRamp extends AscFieldRules {

	public EquipmentControlCfgAuxHtRecovRamp(Map theConfigs) {
		super(theConfigs);
		setFieldName("equipmentControlCfg.auxHtRecovRamp");
	}

	public void onLoad() throws InvalidParamException {
		if (compare(getValue("configuration.equipmentType"), "heatPump") == 0) {
			enable();
		} else {
			disable();
		}
	}

	public void validate() throws InvalidParamException {
		checkLimits(getValue("_this.min"),
				getValue("_this.max"),
				getValue("_Context.currentValue"), "ascCommon",
				"value.out.of.range");
	}

	/**
	 * The state is saved under the cascadeSetpoint key before onLoad, so the isEnabled check sees
	 * the old state. Only a field that was disabled and is now enabled gets added to the modified
	 * list and sets isStepModified.
	 */
	public void onFieldChange() throws InvalidParamException {
		saveCurrentState(getFieldName(), "cascadeSetpoint");
		onLoad();
		updateRequestBean();
		if (!isEnabled(null, "cascadeSetpoint")
				&& isEnabled(null, null)) {
			addToModifiedParamsList("_this");
			set("equipmentControlCfg.isStepModified", "true");
		}
	}
}
