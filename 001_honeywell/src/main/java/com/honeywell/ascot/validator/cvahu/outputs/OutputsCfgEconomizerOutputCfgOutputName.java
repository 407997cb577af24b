/*
 * Rules for the economizer output's name. When the economizer assignment is None, the name is set
 * to "Economizer" and disabled; otherwise it is enabled. onFieldChange snapshots state under
 * "economizerName", reapplies onLoad and updates the request bean only if the enabled state
 * flipped. validate limits names to letters, digits, underscore and space, 1 to 18 characters
 * long.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgEconomizerOutputCfgOutputName extends AscFieldNameRules {

	public void onLoad() throws InvalidParamException {
		// This checks for None rather than Undefined, matching the value the economizer rule sets
		// when economizer type is None.
		if (compare(getValue("outputsCfg.economizerOutputCfg.outputAssignment"), "None") == 0) {
        set("_this", "Economizer");
			disable();
		}
		else
			enable();
	}

	public void onFieldChange() throws Exception{

   		saveCurrentState(getFieldName(),"economizerName");

		onLoad();

		if (isEnabled(null, "economizerName") && !isEnabled("outputsCfg.economizerOutputCfg.outputName", null))
			updateRequestBean();

		if(!isEnabled(null, "economizerName") && isEnabled("outputsCfg.economizerOutputCfg.outputName", null))
			updateRequestBean();

	}
	
	public void validate() throws Exception {
		
		checkString(getValue("_Context.outputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null,  "ascCommon", "Name.specialChar.error");

       checkLength("1","18",getValue("_Context.outputName"), "ascCommon", "Outputs.OutputName.LengthGreater");
	}

	public OutputsCfgEconomizerOutputCfgOutputName(Map globalValues) {
        super(globalValues);
		setFieldName("outputsCfg.economizerOutputCfg.outputName");
	}
}
