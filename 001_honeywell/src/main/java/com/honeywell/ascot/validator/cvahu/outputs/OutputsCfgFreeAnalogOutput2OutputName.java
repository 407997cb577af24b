/*
 * Rules for free analog output 2's name. While its assignment is Undefined, the name is forced to
 * "Free AO2" and disabled; otherwise it is enabled. onFieldChange saves state under
 * "freeAnalog2Name", reapplies onLoad and updates the request bean only on an enabled-state flip.
 * validate accepts letters, digits, underscore and space, 1 to 18 characters long.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

public class OutputsCfgFreeAnalogOutput2OutputName extends AscFieldNameRules {
    public void onLoad() throws InvalidParamException {
        if (compare(getValue("outputsCfg.freeAnalogOutput2.outputAssignment"), "Undefined") == 0) {
            set("_this", "Free AO2");
            disable();
        }
        else
            enable();
    }

    public void onFieldChange() throws Exception {
        saveCurrentState(getFieldName(), "freeAnalog2Name");

        onLoad();

        // The saved state is read with isEnabled(null, key) and the live field with
        // isEnabled(field, null). A flip in either direction calls updateRequestBean.
        if (isEnabled(null, "freeAnalog2Name") && !isEnabled("outputsCfg.freeAnalogOutput2.outputName", null))
            updateRequestBean();

        if(!isEnabled(null, "freeAnalog2Name") && isEnabled("outputsCfg.freeAnalogOutput2.outputName", null))
            updateRequestBean();


    }

    public void validate() throws Exception {

        checkString(getValue("_Context.outputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null,  "ascCommon", "Name.specialChar.error");

        checkLength("1","18",getValue("_Context.outputName"), "ascCommon", "Outputs.OutputName.LengthGreater");
    }

    public OutputsCfgFreeAnalogOutput2OutputName(Map globalValues) {
        super(globalValues);
        setFieldName("outputsCfg.freeAnalogOutput2.outputName");
    }

}
