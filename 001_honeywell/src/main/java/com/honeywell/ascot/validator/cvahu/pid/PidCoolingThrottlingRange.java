/*
 * Derives the default cooling throttling range from the display unit, the economizer type and the
 * cooling output assignment, and range-checks entered values. onLoad chooses one of four ladders,
 * metric or English with or without an economizer, each mapping stage counts to a fixed string.
 * onFieldChange snapshots the value, reruns onLoad and updates the request bean. If the value
 * differs from the snapshot, it adds the field to the modified list and flags the pid step, with
 * no cascade. validate picks its message key by the same unit test.
 */
package com.honeywell.ascot.validator.cvahu.pid;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * In onLoad(), sets the displayed default value of "Cooling Throttling Range" field
 * to value based on the display unit, the economizer type and the "OutputAssignment" value
 */
@SuppressWarnings("rawtypes")
public class PidCoolingThrottlingRange extends AscFieldRules {

	public PidCoolingThrottlingRange(final Map paramMap) {
		super(paramMap);
		setFieldName("pid.coolingThrottlingRange");
	}

	@Override
	public void onLoad() throws InvalidParamException {
		// Only the exact unit string celsius degrees selects the metric ladders; every other unit
		// falls to the English ones.
		if (0 == compare(getValue("_this.DISPLAY_UNIT"), "celsius degrees")) {
			if (0 == compare(getValue("configuration.economizerType"), "None")) {
				setPIDValuesWithoutEconomizerMetric();
			} else {
				setPIDValuesWithEconomizerMetric();
			}
		} else {
			if (0 == compare(getValue("configuration.economizerType"), "None")) {
				setPIDValuesWithoutEconomizerEnglish();
			} else {
				setPIDValuesWithEconomizerEnglish();
			}
		}
	}

	/**
	 * Sets the default PID Values in Metric when no economizer exists
	 * 
	 * @throws InvalidParamException
	 */
	public void setPIDValuesWithoutEconomizerMetric()
			throws InvalidParamException {
		// Metric without an economizer gives 1.7, 2.8, 3.9 and 5.0 for one to four stages,
		// treating plain and Compressor names alike. Analog or Floating gives 2.8, and anything
		// else gives 0.
		if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_1")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_1")) {
			set("_this", "1.7");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_2")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_2")) {
			set("_this", "2.8");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_3")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_3")) {
			set("_this", "3.9");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_4")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_4")) {
			set("_this", "5.0");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Analog")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Floating")) {
			set("_this", "2.8");
		} else {
			set("_this", "0");
		}
	}

	/**
	 * Sets the default PID Values in Metric when economizer exists
	 * 
	 * @throws InvalidParamException
	 */
	public void setPIDValuesWithEconomizerMetric()
			throws InvalidParamException {
		// The economizer ladder shifts one stage up: Staged_1 gives 2.8, the no-economizer value
		// for two stages, rising to 6.1 for Staged_4. Analog and Floating are not listed here, so
		// they get 0.
		if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_1")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_1")) {
			set("_this", "2.8");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_2")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_2")) {
			set("_this", "3.9");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_3")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_3")) {
			set("_this", "5.0");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_4")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_4")) {
			set("_this", "6.1");
		}
		else {
			set("_this", "0");
		}
	}

	/**
	 * Sets the default PID Values in English when no economizer exists
	 * 
	 * @throws InvalidParamException
	 */
	public void setPIDValuesWithoutEconomizerEnglish()
			throws InvalidParamException {
		// English without an economizer gives 3, 5, 7 and 9 for one to four stages. Analog,
		// Floating and anything else give 0, unlike the metric 2.8.
		if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_1")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_1")) {
			set("_this", "3");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_2")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_2")) {
			set("_this", "5");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_3")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_3")) {
			set("_this", "7");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_4")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_4")) {
			set("_this", "9");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Analog")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Floating")) {
			set("_this", "0");
		} else {
			set("_this", "0");
		}
	}

	/**
	 * Sets the default PID Values in English when economizer exists
	 * 
	 * @throws InvalidParamException
	 */
	public void setPIDValuesWithEconomizerEnglish()
			throws InvalidParamException {
		// Again shifted one stage to 5, 7, 9 and 11, so Compressor_Staged_3 with an economizer
		// gives 9; unlisted assignments give 0.
		if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_1")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_1")) {
			set("_this", "5");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_2")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_2")) {
			set("_this", "7");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_3")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_3")) {
			set("_this", "9");
		}
		else if (0 == compare(
				getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
				"Staged_4")
				|| 0 == compare(
						getValue("outputsCfg.coolingOutputCfg.outputAssignment"),
						"Compressor_Staged_4")) {
			set("_this", "11");
		}
		else {
			set("_this", "0");
		}
	}

	@Override
	public void onFieldChange() throws InvalidParamException {
		//Adding save current state on orgField Holding the value for later use.
	 	saveCurrentState(getFieldName(),"coolThrottlingRange");
		// This must follow the snapshot above, so the comparison below can tell whether the
		// recomputed default differs.
		onLoad();
		// The recomputed default reaches the request bean before the change test, so it is pushed
		// even when unchanged.
		updateRequestBean();
		// A recompute that yields the same string, for example 3.9 before and after, adds nothing
		// to the modified list.
		if(0 != compare(getValue("_this"),restoreState("coolThrottlingRange"))){
			addToModifiedParamsList("_this");
			set("pid.isStepModified", "true");
		}
	}

	@Override
	public void validate() throws InvalidParamException {
		// The DDC key is used for celsius degrees and the DDF key for every other unit, matching
		// the unit split in onLoad; min and max come from the field itself.
		if (0 == compare(getValue("_this.DISPLAY_UNIT"), "celsius degrees")) {
			checkLimits(getValue("_this.min"), getValue("_this.max"),
					getValue("_Context.currentValue"), "ascCommon",
					"tempStPts.CoolingThrottlingRange.DataNotWithinRangeForDDC");
		} else {
			checkLimits(getValue("_this.min"), getValue("_this.max"),
					getValue("_Context.currentValue"), "ascCommon",
					"tempStPts.CoolingThrottlingRange.DataNotWithinRangeForDDF");
		}
	}
  

}
