package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * Rules class for operations on inputSource
 */

public class InputsCfgModulatingInputsConfigurationFilterStaticPress extends AscInputRules {
	
	/**
	 * Describes the state of the system on load of the rule file
	 *
	 * @throws InvalidParamException
	 */
	public void onLoad() throws InvalidParamException {
		
		set("_this.inputSource", "com.honeywell.ascot.enums.BFilterStaticPressure");
		
	}
	
	/**
	 * Notifies the affected fields of the change
	 *
	 */
	public void valueChanged() {
		// Both the name rule and the dirty filter setpoint re-evaluate on a source change.
		callOnAffectedFields("onFieldChange");
	}
	
	/**
	 * The dirty filter setpoint depends on this source, so removing it from the list leaves the
	 * setpoint state stale.
	 */
	public InputsCfgModulatingInputsConfigurationFilterStaticPress(Map _context) {
		super(_context);
		
		setFieldName("inputsCfg.modulatingInputsConfiguration.filterStaticPress");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationFilterStaticPressInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDirtyFilterSetpoint");
	}
	
}
