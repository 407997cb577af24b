/*
 * Validation rule for equipmentControlCfg.datCoolDeadBand. It is enabled only while
 * cascadeCtrlOfDAT equals Enable and is range-checked against its own min and max.
 * EquipmentControlCfgCascadeCtrlOfDAT calls its onFieldChange whenever that value changes.
 */
package com.honeywell.ascot.validator.cvahu.equipmentControl;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EquipmentControlCfgDatCoolDeadBand extends AscFieldRules {

	public EquipmentControlCfgDatCoolDeadBand(Map theConfigs) {
		super(theConfigs);
		setFieldName("equipmentControlCfg.datCoolDeadBand");
	}

	/**
	 * Any cascadeCtrlOfDAT value other than Enable disables the field.
	 */
	public void onLoad() throws InvalidParamException {
		if (compare(getValue("equipmentControlCfg.cascadeCtrlOfDAT"), "Enable") == 0) {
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
	 * The snapshot goes under cascadeSetpoint before onLoad, so a switch from disabled to enabled
	 * adds the field to the modified list and sets isStepModified.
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
