/*
 * Rules for the fan output's name. While the fan assignment is Undefined, the name is forced to
 * "Fan" and disabled; otherwise it is enabled. onFieldChange snapshots the state under "fanName",
 * reapplies onLoad and updates the request bean only when the enabled state flipped. validate
 * accepts letters, digits, underscore and space, 1 to 18 characters long.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgFanOutputCfgOutputName extends AscFieldNameRules {
    public void onLoad() throws InvalidParamException {
        if (compare(getValue("outputsCfg.fanOutputCfg.outputAssignment"), "Undefined") == 0) {
            set("_this", "Fan");
            disable();
        }
        else
            enable();
    }

    public void onFieldChange() throws Exception {
        saveCurrentState(getFieldName(),"fanName");

        onLoad();

        // Compares the saved enabled state with the live one. Either direction of change triggers
        // updateRequestBean, and an unchanged state triggers nothing.
        if (isEnabled(null, "fanName") && !isEnabled("outputsCfg.fanOutputCfg.outputName", null))
            updateRequestBean();

        if(!isEnabled(null, "fanName") && isEnabled("outputsCfg.fanOutputCfg.outputName", null))
            updateRequestBean();


    }

    public void validate() throws Exception {

        checkString(getValue("_Context.outputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null,  "ascCommon", "Name.specialChar.error");

        checkLength("1","18",getValue("_Context.outputName"), "ascCommon", "Outputs.OutputName.LengthGreater");
    }

    public OutputsCfgFanOutputCfgOutputName(Map globalValues) {
        super(globalValues);
        setFieldName("outputsCfg.fanOutputCfg.outputName");
    }
}
