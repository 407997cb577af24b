package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

/**
 * This class contains the validation rules for Input Name of the Setpoint in Inputs of Accessory Loop 2.
 */
public class AccessoryLoopLoop2InputsSetPointInputName extends AscLoopInputParamRules {

	/**
	 * This is a Constructor for AccessoryLoopLoop2InputsSetPointInputName class. This constructor initializes this
	 * class and along with it it also initializes its parent class.
	 * @param context This is a map parameter having context for this input parameter.
	 */
    public AccessoryLoopLoop2InputsSetPointInputName(Map context) {
        // The field name is set right after the base constructor, so the rules below act on the
        // set point input name.
        super(context);
        setFieldName("accessoryLoop.loop2.inputs.setPoint.inputName");
    }

    /**
     * This onLoad method ensures that the editable status and defined status of the InputName of the Setpoint.
     * It enable, disable and hide InputName field based on the input source.
     */
    public void onLoad() throws InvalidParamException {
        /*
         * For an undefined source the InputName gets a fixed default and is read only. For main application output
         * and shared input sources it is hidden, otherwise it is editable.
         */
        if (compare(this.getValue("accessoryLoop.loop2.inputs.setPoint.inputSource"), "Undefined") == 0) {
            // With an Undefined source the name is fixed to a default and made read only, and the
            // field is shown first.
            this.show();
            set("_this", "L2_Setpoint");
            this.disable();
        } else if ((compare(this.getValue("accessoryLoop.loop2.inputs.setPoint.inputSource"), "MainApplicationOutput") == 0)
        							|| (compare(this.getValue("accessoryLoop.loop2.inputs.setPoint.inputSource"), "SharedInput") == 0)) {
            // Sources from a main application output or a shared input carry no local name, so the
            // field is hidden and disabled.
            this.hide();
            this.disable();
        } else {
            // Any other source can be named by the user, and the name is checked in validate().
            this.show();
            this.enable();
        }

    }

    /**
     * This onFieldChange method calls the onLoad method and it update the request bean.
     *
     * @throws Exception This method throws Exception.
     */
    public void onFieldChange() throws Exception {
        // onLoad runs before the bean update, so the stored name and state follow the new source.
        onLoad();
        updateRequestBean();
    }

    /**
     * This Validate method validates the InputName of the Setpoint and calls the required methods in base class.
     *
     * @throws Exception This method throws Exception.
     */
    public void validate() throws Exception {
        // Only letters, digits, underscore and space are allowed in the name.
        checkString(this.getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon",
                "Name.specialChar.error");

        // The name must be 1 to 18 characters long, so an empty name fails too.
        checkLength("1", "18", this.getValue("_Context.inputName"), "ascCommon",
                "Inputs.InputName.LengthGreater");
    }

}
