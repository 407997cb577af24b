/*
 * Derives the default cooling integral action from the economizer type and the cooling output
 * assignment, and range-checks entered values. onLoad picks one of two lookup ladders, each
 * mapping a stage count to a fixed value. onFieldChange snapshots the value before rerunning
 * onLoad, then pushes the result to the request bean. When the value moved, it adds the field to
 * the modified list and flags the pid step, without cascading to other fields.
 */
package com.honeywell.ascot.validator.cvahu.pid;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * In onLoad(), sets the displayed default value of "Cooling Integral Action" field
 * to value based on the economizer type and the "OutputAssignment" value
 */
@SuppressWarnings("rawtypes")
public class PidCoolingIntegralAction extends AscFieldRules {

	public PidCoolingIntegralAction(final Map paramMap) {
		super(paramMap);
		setFieldName("pid.coolingIntegralAction");
	}

	@Override
	public void onLoad() throws InvalidParamException {
		// Only the exact value None selects the no-economizer ladder; any other economizer type
		// uses the economizer ladder.
		if (0 == compare(getValue("configuration.economizerType"), "None")) {
			setPIDValuesWithoutEconomizer();
		} else {
			setPIDValuesWithEconomizer();
		}
	}

	/**
	 * Set the default PID values for no economizer case
	 * 
	 * @throws InvalidParamException
	 */
	public void setPIDValuesWithoutEconomizer() throws InvalidParamException {
		// Plain and Compressor stage names map alike; for example, Compressor_Staged_2 gives 2000.
		// Analog, Floating and any unlisted assignment all give 1250.
		if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_1")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_1")) {
			set("_this", "3333");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_2")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_2")) {
			set("_this", "2000");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_3")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_3")) {
			set("_this", "1429");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_4")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_4")) {
			set("_this", "1111");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Analog")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Floating")) {
			set("_this", "1250");
		} else {
			set("_this", "1250");
		}
	}

	/**
	 * Set the default PID values for economizer case
	 * 
	 * @throws InvalidParamException
	 */
	public void setPIDValuesWithEconomizer() throws InvalidParamException {
		// Each stage count takes the value one stage higher in the no-economizer ladder: Staged_1
		// gives 2000 here versus 3333 there. Staged_4 gives 909, and Analog, Floating or anything
		// else falls to 1250.
		if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_1")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_1")) {
			set("_this", "2000");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_2")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_2")) {
			set("_this", "1429");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_3")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_3")) {
			set("_this", "1111");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_4")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_4")) {
			set("_this", "909");
		}
		else {
			set("_this", "1250");
		}
	}

	@Override
	public void onFieldChange() throws InvalidParamException {
		//Adding save current state on orgField Holding the value for later use.
	 	saveCurrentState(getFieldName(),"coolIntegralAction");
		onLoad();
		updateRequestBean();
		// Because the snapshot was taken before onLoad, a reload that lands on the same default
		// records nothing.
		if(0 != compare(getValue("_this"),restoreState("coolIntegralAction"))){
			addToModifiedParamsList("_this");
			set("pid.isStepModified", "true");
		}
		
	}

	@Override
	public void  validate() throws InvalidParamException {
		// Limits come from the field's own min and max, and the message key names this field.
		checkLimits(getValue("_this.min"), getValue("_this.max"),
					getValue("_Context.currentValue"), "ascCommon",
					"Pid.coolingIntegralAction.NotWithinRange");
	}
  
}
