/*
 * Validation rule for equipmentControlCfg.corMode. Each load sets the value to BCvahuCOREnum and
 * enables the field only for the heatPump equipment type. Its current value is range-checked
 * against its own min and max.
 */
package com.honeywell.ascot.validator.cvahu.equipmentControl;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EquipmentControlCfgCorMode extends AscFieldRules {

	public EquipmentControlCfgCorMode(Map theConfigs) {
		super(theConfigs);
		setFieldName("equipmentControlCfg.corMode");
	}

	/**
	 * The enum assignment comes before the equipment check, so it runs whether the field ends up
	 * enabled or not.
	 */
	public void onLoad() throws InvalidParamException {
		set("_this", "com.honeywell.ascot.enums.BCvahuCOREnum");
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
	 * The snapshot is taken before onLoad, so only a disabled-to-enabled switch adds the field to
	 * the modified list.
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
