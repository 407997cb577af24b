/*
 * Derives the default heating integral action from the heating output assignment alone, with no
 * economizer or unit split, and range-checks entered values. onFieldChange snapshots the value,
 * reruns onLoad and updates the request bean. On a real change it adds the field to the modified
 * list and flags the pid step.
 */
package com.honeywell.ascot.validator.cvahu.pid;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

@SuppressWarnings("rawtypes")
public class PidHeatingIntegralAction extends AscFieldRules {

	public PidHeatingIntegralAction(final Map paramMap) {
		super(paramMap);
		setFieldName("pid.heatingIntegralAction");
	}

	@Override
	public void onLoad() throws InvalidParamException {
		// Heating_Staged_n and Aux_Heat_Staged_n share values: 3333, 2000, 1429 and 1111 for one
		// to four stages, the same as the cooling no-economizer ladder. AnalogHeat, FloatingHeat
		// and any other assignment give 1250.
		if (0 == compare(
				getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
				"Heating_Staged_1")
				|| 0 == compare(
						getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
						"Aux_Heat_Staged_1")) {
			set("_this", "3333");
		}
		else if (0 == compare(
				getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
				"Heating_Staged_2")
				|| 0 == compare(
						getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
						"Aux_Heat_Staged_2")) {
			set("_this", "2000");
		}
		else if (0 == compare(
				getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
				"Heating_Staged_3")
				|| 0 == compare(
						getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
						"Aux_Heat_Staged_3")) {
			set("_this", "1429");
		}
		else if (0 == compare(
				getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
				"Heating_Staged_4")
				|| 0 == compare(
						getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
						"Aux_Heat_Staged_4")) {
			set("_this", "1111");
		}
		else if (0 == compare(
				getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
				"AnalogHeat")
				|| 0 == compare(
						getValue("outputsCfg.heatingOutputCfg.outputAssignment"),
						"FloatingHeat")) {
			set("_this", "1250");
		} else {
			set("_this", "1250");
		}
	}

	@Override
	public void onFieldChange() throws InvalidParamException {
		//Adding save current state on orgField Holding the value for later use.
	 	saveCurrentState(getFieldName(),"heatIntegralTime");
		onLoad();
		updateRequestBean();
		// The snapshot was stored under the key heatIntegralTime, so this restore must use that
		// same key to find it.
		if(0 != compare(getValue("_this"),restoreState("heatIntegralTime"))){
			addToModifiedParamsList("_this");
			set("pid.isStepModified", "true");
		}

	}
      /**
		* Checks that the Heating Integral Action value is within its min and max value.
		*/
	@Override
	public void validate() throws InvalidParamException {
		// The value tested is the context's current value rather than _this, reported under key
		// Pid.heatingIntegralAction.NotWithinRange in bundle ascCommon.
		checkLimits(getValue("_this.min"), getValue("_this.max"),
					getValue("_Context.currentValue"), "ascCommon",
					"Pid.heatingIntegralAction.NotWithinRange");
	}
}
