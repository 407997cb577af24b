/*
 * Chooses which enum class supplies the space temperature input source, based on the configured
 * wall module type, and pushes any change out to the fields that depend on it. onFieldChange saves
 * the current source and its enum type, reruns onLoad to choose again, and unassigns pins. If the
 * source or its enum class differs, it marks the inputs step as modified and calls valueChanged.
 * valueChanged updates the request bean and then runs onFieldChange on every field registered in
 * the constructor.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationSpaceTempInputCfg extends AscInputRules {

	public void onLoad() throws InvalidParamException {
		// Matches are exact. "None" and "Conv" each get their own enum, and any other wall module
		// type falls through to the Zio enum.
		if (compare(getValue("configuration.wallModuleType"), "None") == 0) {
			set("_this.inputSource",
					"com.honeywell.ascot.enums.BCvahuSpaceTempNoWMEnum");
		} else if (compare(getValue("configuration.wallModuleType"), "Conv") == 0) {
			set("_this.inputSource",
					"com.honeywell.ascot.enums.BCvahuSpaceTempConvEnum");
		} else {
			set("_this.inputSource",
					"com.honeywell.ascot.enums.BCvahuSpaceTempZioEnum");
		}
	}

	public void onFieldChange() throws Exception {
		// store state of space temp
		saveCurrentState("_this.inputSource", "spaceTemp");
		saveCurrentState("_EnumType._this.inputSource", "spaceTempType");
		// onLoad must run after the two saves, so that the checks below compare the old source
		// with the newly chosen one.
		onLoad();
		unassignPins();
		if (compare(getValue("_this.inputSource"), restoreState("spaceTemp")) != 0)
			addToModifiedParamsList("_this");
		// A change in the enum class alone also counts, even when the value compares equal.
		if (compare(getValue("_this.inputSource"), restoreState("spaceTemp")) != 0
				|| compare(getEnumClassType("_this.inputSource"),
						restoreState("spaceTempEnumType")) != 0) {
			set("inputsCfg.isStepModified", "true");
			valueChanged();
		}
	}

	public void valueChanged() throws InvalidParamException {
		// done to update the new value in request bean
		updateRequestBean();
		// This runs after updateRequestBean, so each dependent field's onFieldChange works against
		// the updated request bean.
		callOnAffectedFields("onFieldChange");
	}

	
	public void validate() throws InvalidParamException { // space temp precision
	
		// A warning is raised only when all three hold: the current value is UI_Custom1 or
		// UI_Custom2, main sensor temp control is SpaceTemp, and that control is enabled.
		if ((compare(getValue("_Context.currentValue"), "UI_Custom1") == 0 || compare(
				getValue("_Context.currentValue"), "UI_Custom2") == 0)
				&& (compare(getValue("equipmentControlCfg.mainSensorTempControl"),
						"SpaceTemp") == 0)) {
			if (isEnabled("equipmentControlCfg.mainSensorTempControl", null)) {
				throwException("warning", "ascCommon", "space.temp.precision");
			}
		}
	}
	/**
	 * Binds this rule to the spaceTempInputCfg field and lists the rules to re-run when it
	 * changes.
	 */
	public InputsCfgModulatingInputsConfigurationSpaceTempInputCfg(Map valMap) {
		super(valMap);

		setFieldName("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg");

		// The name field and the five numbered space temp input configs are re-evaluated whenever
		// this source changes.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTempInputCfgInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp1InputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp2InputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp3InputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp4InputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp5InputCfg");

		// Main sensor temp control and the space temp alarm delay and limits also depend on this
		// source.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgMainSensorTempControl");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmDisableDelay");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmLoLmt");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmHiLmt");
		

	}
}
