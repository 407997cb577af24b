package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.validator.AscFieldNameRules;

import java.util.Map;

/**
 * This is a class contains the validation rules for outputName of Outputs. 
 */
public class AccessoryLoopLoop2OutputsStage3OutputOutputName extends AscFieldNameRules {

	/**
	 * This is a Constructor for AccessoryLoopLoop2OutputsStage3OutputOutputName class. This constructor initializes this
	 * class and along with it it also initializes its parent class.
	 * @param context This is a map parameter having context for this input parameter.
	 */
    public AccessoryLoopLoop2OutputsStage3OutputOutputName(Map context) {
        // The field name is set right after the base constructor, so validate() checks the stage 3
        // output name.
        super(context);
        setFieldName("accessoryLoop.loop2.outputs.stage3Output.outputName");
    }

    /**
     * This validate method validates the outputName and calls the required methods
     * in base class.
     */
    public void validate() throws Exception {
        // Only letters, digits, underscore and space are allowed in an output name.
        checkString(this.getValue("_Context.outputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon",
                "Name.specialChar.error");

        // The name must be 1 to 18 characters long, and this check uses the error key for output
        // names.
        checkLength("1", "18", this.getValue("_Context.outputName"), "ascCommon",
                "Outputs.OutputName.LengthGreater");
    }

}
