/*
 * Decides whether cascade control of DAT can be offered, using the DAT input source and the
 * heating and cooling output assignments, and forces the value to Disable when it cannot. On a
 * change, onFieldChange snapshots state under cascadeCtrl, re-runs onLoad and flags the step as
 * modified. If the value itself moved, valueChanged re-runs onFieldChange on the twelve rules
 * registered in the constructor. Ten of them enable themselves only when this field equals Enable.
 */
package com.honeywell.ascot.validator.cvahu.equipmentControl;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EquipmentControlCfgCascadeCtrlOfDAT extends AscFieldRules {

	public EquipmentControlCfgCascadeCtrlOfDAT(Map theConfigs) {
		super(theConfigs);
		setFieldName("equipmentControlCfg.cascadeCtrlOfDAT");
		// valueChanged reaches only the class names registered here, so any new rule that depends
		// on cascadeCtrlOfDAT must be added to this list.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatThrottlingRange");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatDeadBand");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatDerivativeGain");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatMaxAOChange");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatMinAOChange");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolThrottlingRange");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolDeadBand");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolDerivativeGain");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolMaxAOChange");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolMinAOChange");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgEnableHtgDuringIAQ");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActCascdTempCtrlForDehumid");

	}

	public void onLoad() throws InvalidParamException {
		// Enabled when the DAT input is defined, one side is Analog or Floating, and the other
		// side is also Analog or Floating or None. For example, heating None with cooling Analog
		// fails here on heating but passes the next branch. Heating None with cooling None fails
		// both branches.
		if (compare(
				getValue("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"),
				"Undefined") != 0
				&& (compare(
						getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
						"AnalogHeat") == 0 || compare(
						getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
						"FloatingHeat") == 0)
				&& (compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Analog") == 0
						|| compare(
								getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
								"Floating") == 0 || compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"None") == 0)) {
			enable();
			set("_this", "com.honeywell.ascot.enums.BCvahuDisableEnableEnum");
		} else if (compare(
				getValue("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"),
				"Undefined") != 0
				&& (compare(
						getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
						"AnalogHeat") == 0 || compare(
						getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
						"FloatingHeat") == 0 || compare(
						getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
						"None") == 0)
				&& (compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Analog") == 0 || compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Floating") == 0)) {
			enable();
			set("_this", "com.honeywell.ascot.enums.BCvahuDisableEnableEnum");
		} else {
			// Forcing the value to Disable means that dependent rules, which test for Enable, turn
			// themselves off when they re-run.
			disable();

			set("_this", "com.honeywell.ascot.enums.BCvahuDisableEnableEnum:"
					+ "Disable");
		}

	}

	/**
	 * There are two separate checks. Only the second one, a value that differs from the snapshot,
	 * calls valueChanged, so a change in enablement alone does not re-run the dependents.
	 */
	public void onFieldChange() throws Exception {
		saveCurrentState(getFieldName(), "cascadeCtrl");
		onLoad();
		updateRequestBean();
		if (!isEnabled(null, "cascadeCtrl")
				&& isEnabled("equipmentControlCfg.cascadeCtrlOfDAT", null)) {
			addToModifiedParamsList("_this");
			set("equipmentControlCfg.isStepModified", "true");

		}
		// The snapshot comes from before onLoad, so a value that onLoad overwrote also counts as
		// changed, for example Enable forced to Disable.
		if (compare(getValue("_this"), restoreState("cascadeCtrl")) != 0) {
			addToModifiedParamsList("_this");
			set("equipmentControlCfg.isStepModified", "true");
			valueChanged();

		}
	}

	/**
	 * Each dependent re-evaluates its enablement against this field's new value.
	 */
	public void valueChanged() {
		callOnAffectedFields("onFieldChange");
	}
}
