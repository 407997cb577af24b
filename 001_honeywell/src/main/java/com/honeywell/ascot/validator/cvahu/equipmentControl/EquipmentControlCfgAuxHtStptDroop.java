/*
 * Validation rule for equipmentControlCfg.auxHtStptDroop. It is enabled only for the heatPump
 * equipment type, and its current value is range-checked against its own min and max.
 */
package com.honeywell.ascot.validator.cvahu.equipmentControl;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EquipmentControlCfgAuxHtStptDroop extends AscFieldRules {

	public EquipmentControlCfgAuxHtStptDroop(Map theConfigs) {
		super(theConfigs);
		setFieldName("equipmentControlCfg.auxHtStptDroop");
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
	 * cascadeSetpoint is the same snapshot key the other rules here use. Because the snapshot
	 * comes before onLoad, a switch from disabled to enabled marks the step modified, while
	 * staying enabled does not.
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
