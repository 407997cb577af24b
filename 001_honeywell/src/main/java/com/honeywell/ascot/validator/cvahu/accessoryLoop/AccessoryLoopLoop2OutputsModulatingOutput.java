package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * This class contains the validation rules for OutputAssignment in Outputs of 
 * Modulating output.
 */
public class AccessoryLoopLoop2OutputsModulatingOutput extends AscFieldRules {

	/**
	 * This is a Constructor for AccessoryLoopLoop2OutputsModulatingOutput class. This constructor initializes this
	 * class and along with it it also initializes its parent class.
	 * @param context This is a map parameter having context for this input parameter.
	 */
    public AccessoryLoopLoop2OutputsModulatingOutput(Map context) {
        // The field name is set right after the base constructor, so onLoad sets the enum type on
        // this output's outputAssignment.
        super(context);
        setFieldName("accessoryLoop.loop2.outputs.modulatingOutput");

    }

    /**
     * This onLoad method sets the enum type of the output assignment.
     */
    public void onLoad() throws InvalidParamException {
        set("_this.outputAssignment", "com.honeywell.ascot.enums.BCvahuModulatingOutputDestinationEnum");
    }

}
