/*
 * Works out a default heating throttling range for the PID settings and checks the entered value
 * against limits. onLoad picks the default from the heating output assignment and the display
 * unit. onFieldChange takes a snapshot of the field, reruns onLoad, and marks the step as modified
 * when the new default differs from the snapshot. validate chooses an error message key according
 * to the unit.
 */
package com.honeywell.ascot.validator.cvahu.pid;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class PidHeatingThrottlingRange extends AscFieldRules {

	public PidHeatingThrottlingRange(Map map) {
		super(map);
		// getFieldName later returns this name, so saveCurrentState in onFieldChange stores its
		// snapshot under this field.
		setFieldName("pid.heatingThrottlingRange");
	}

	@Override
	public void onLoad() throws InvalidParamException {
		// Only an exact "celsius degrees" match uses the Celsius table; any other unit text goes
		// to the Fahrenheit table. The staged and auxiliary staged outputs of one stage always get
		// the same value, stored as a string.
		if (compare(getValue("_this.DISPLAY_UNIT"), "celsius degrees") == 0)//check display unit in celsius
		{
			if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Heating_Staged_1") == 0 || compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Aux_Heat_Staged_1") == 0)//stage 1
			{
				set("_this", "1.7");
			} else if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Heating_Staged_2") == 0 || compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Aux_Heat_Staged_2") == 0)//stage 2
			{
				set("_this", "2.8");
			} else if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Heating_Staged_3") == 0 || compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Aux_Heat_Staged_3") == 0)//stage 3
			{
				set("_this", "3.9");
			} else if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Heating_Staged_4") == 0 || compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Aux_Heat_Staged_4") == 0)//stage 4
			{
				set("_this", "4.4");
			} else if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "AnalogHeat") == 0 || compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "FloatingHeat") == 0)//analog heater, floating heat
			{
				set("_this", "0");
			} else//two position,none
			{
				set("_this", "0");
			}
		} else //display unit in fahrenheit
		{
			// For example, "Aux_Heat_Staged_3" gives "7" here and "3.9" in the Celsius table.
			// Analog, floating and any unmatched assignment all give "0".
			if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Heating_Staged_1") == 0 || compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Aux_Heat_Staged_1") == 0)//stage 1
			{
				set("_this", "3");
			} else if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Heating_Staged_2") == 0 || compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Aux_Heat_Staged_2") == 0)//stage 2
			{
				set("_this", "5");
			} else if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Heating_Staged_3") == 0 || compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Aux_Heat_Staged_3") == 0)//stage 3
			{
				set("_this", "7");
			} else if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Heating_Staged_4") == 0 || compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "Aux_Heat_Staged_4") == 0)//stage 4
			{
				set("_this", "8");
			} else if (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "AnalogHeat") == 0 || compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"), "FloatingHeat") == 0)//analog heater, floating heat
			{
				set("_this", "0");
			} else//two position,none
			{
				set("_this", "0");
			}
		}
	}

	public void onFieldChange() throws InvalidParamException {
		// The snapshot has to be taken before onLoad overwrites _this; otherwise the comparison
		// below would always find the values equal.
		saveCurrentState(getFieldName(), "heatThrottlingRange");

		onLoad();
		updateRequestBean();
		// Only a changed default flags the parameter and sets pid.isStepModified. Choosing another
		// assignment that gives the same range sets neither.
		if (compare(getValue("_this"), restoreState("heatThrottlingRange")) != 0) {
			addToModifiedParamsList("_this");
			set("pid.isStepModified", "true");
		}
	}

	public void validate() throws InvalidParamException {
		// Uses the same unit test as onLoad. The message key ends in DDC for Celsius and DDF for
		// anything else.
		if (compare(getValue("_this" + ".DISPLAY_UNIT"), "celsius degrees") == 0)
			checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "Pid.HeatingThrottlingRange.DataNotWithinRangeForDDC");
		else
			checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "Pid.HeatingThrottlingRange.DataNotWithinRangeForDDF");
	}
}
