/*
 * Rules for the dehumidification output's name. While the output assignment is Undefined, the name
 * is forced to "Simple Dehumid" and disabled; otherwise it is enabled. onFieldChange is reached
 * from the output rule. It snapshots the state, reapplies onLoad, and pushes the request bean only
 * when the enabled flag flipped.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgDehumidOutputCfgOutputName extends AscFieldNameRules {
    public void onLoad() throws InvalidParamException {
        if (compare(getValue("outputsCfg.dehumidOutputCfg.outputAssignment"), "Undefined") == 0) {
            set("_this", "Simple Dehumid");
            disable();
        } else
            enable();
    }

    public void onFieldChange() throws Exception {
        saveCurrentState(getFieldName(), "dehumidOutputCfgName");

        onLoad();

        // isEnabled(null, key) reads the state saved above and isEnabled(field, null) reads the
        // live field. The two checks cover a change from enabled to disabled and the reverse.
        if (isEnabled(null, "dehumidOutputCfgName") && !isEnabled("outputsCfg.dehumidOutputCfg.outputName", null))
            updateRequestBean();

        if(!isEnabled(null, "dehumidOutputCfgName") && isEnabled("outputsCfg.dehumidOutputCfg.outputName", null))
            updateRequestBean();


    }
	
    public void validate() throws Exception {

		
		// Names may hold only letters, digits, underscore and space, and the next check limits
		// them to 1 to 18 characters.
		checkString(getValue("_Context.outputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null,  "ascCommon", "Name.specialChar.error");

        checkLength("1","18",getValue("_Context.outputName"), "ascCommon", "Outputs.OutputName.LengthGreater");
    }
	
	public OutputsCfgDehumidOutputCfgOutputName(Map globalValues) {
        super(globalValues);
		setFieldName("outputsCfg.dehumidOutputCfg.outputName");
    }
}
