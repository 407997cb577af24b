/*
 * Validation rule for equipmentControlCfg.datHiLimitSetpoint. It is enabled whenever the DAT input
 * source is anything other than Undefined and is range-checked against its own min and max. A
 * change re-runs onLoad and flags the step as modified when enablement or the value changed.
 */
package com.honeywell.ascot.validator.cvahu.equipmentControl;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EquipmentControlCfgDatHiLimitSetpoint extends AscFieldRules {


	public EquipmentControlCfgDatHiLimitSetpoint(Map theConfigs) {
		super(theConfigs);
		setFieldName("equipmentControlCfg.datHiLimitSetpoint");
	}

	
	/**
	 * Only the DAT input source matters here, not the heating or cooling output assignments.
	 */
	public void onLoad() throws InvalidParamException {
		if (compare(getValue("inputsCfg.modulatingInputsConfiguration.datInputCfg.inputSource"),
				"Undefined") != 0) {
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
	 * It uses its own datHiLimitSetpoint snapshot key rather than the shared cascadeSetpoint one,
	 * and it names the field explicitly in isEnabled.
	 */
	public void onFieldChange() throws InvalidParamException {
		saveCurrentState(getFieldName(), "datHiLimitSetpoint");
		onLoad();
		updateRequestBean();
		if (!isEnabled(null, "datHiLimitSetpoint")
				&& isEnabled("equipmentControlCfg.datHiLimitSetpoint", null)) {
			addToModifiedParamsList("_this");
			set("equipmentControlCfg.isStepModified", "true");

		}
		// A value that differs from the snapshot also flags the step, even when enablement did not
		// change. Unlike the cascade rule, no dependent rules are re-run.
		if (compare(getValue("_this"), restoreState("datHiLimitSetpoint")) != 0) {
			addToModifiedParamsList("_this");
			set("equipmentControlCfg.isStepModified", "true");
		}

	}

	
}
