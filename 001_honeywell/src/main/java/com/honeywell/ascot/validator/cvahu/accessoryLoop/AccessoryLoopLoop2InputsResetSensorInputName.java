package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

/**
 * This class contains the validation rules for Input Name of the Reset Sensor in Inputs of Accessory Loop 2.
 */
public class AccessoryLoopLoop2InputsResetSensorInputName extends AscLoopInputParamRules {

	/**
	 * This is a Constructor for AccessoryLoopLoop2InputsResetSensorInputName class. This constructor initializes this
	 * class and along with it it also initializes its parent class.
	 * @param context This is a map parameter having context for this input parameter.
	 */
    public AccessoryLoopLoop2InputsResetSensorInputName(Map context) {
        // The field name has to be set right after the base class is built, because every later
        // call on this rule acts on that field.
        super(context);
        setFieldName("accessoryLoop.loop2.inputs.resetSensor.inputName");
    }

    /**
     * This onLoad method ensures that the editable status and defined status of the InputName of the Reset Sensor.
     * It enable, disable and hide InputName field based on the input source.
     */
    public void onLoad() throws InvalidParamException {
        /*
         * For undefined, network and C7400s sources the InputName gets a fixed default and is read only.
         * For main application output and shared input sources it is hidden, otherwise it is editable.
         */
        if ((compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "Undefined") == 0)
                || (compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "nviFree1Mod") == 0)
                || (compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "nviFree2Mod") == 0)
                || (compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "C7400sRH_0") == 0)
                || (compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "C7400sRH_1") == 0)		
                || (compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "C7400sRH_2") == 0)	
                || (compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "C7400sRH_3") == 0)	
                || (compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "C7400sRH_4") == 0)	
                || (compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "C7400sTemp_0") == 0)
                || (compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "C7400sTemp_1") == 0)		
                || (compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "C7400sTemp_2") == 0)	
                || (compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "C7400sTemp_3") == 0)	
                || (compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "C7400sTemp_4") == 0)) {
            // The field is shown before its value is set, so that the fixed default is still
            // visible to the user while it stays read only.
            this.show();
            set("_this", "L2_Reset_Sensor");
            // The field is disabled after the default is written, so a user cannot overwrite the
            // default name for these sources.
            this.disable();
        } else if ((compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "MainApplicationOutput") == 0)
        							|| (compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"), "SharedInput") == 0)) {
        	// When the sensor comes from a main application output or a shared input, it has no
        	// name of its own, so the field is both hidden and disabled.
        	this.hide();
        	this.disable();
        } else {
            // Any other source is a local hardware input, so the user may type a name here and it
            // is checked in validate().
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
        // onLoad must run before the bean is updated, so the visibility and default value from the
        // new source are stored and not the old ones.
        onLoad();
        updateRequestBean();
    }

    /**
     * This Validate method validates the InputName of the Reset Sensor and calls the required methods in base class.
     *
     * @throws Exception This method throws Exception.
     */
    public void validate() throws Exception {
        // Only letters, digits, underscore and space pass; a name such as "L2 Reset-1" fails
        // because of the hyphen.
        checkString(this.getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon",
                "Name.specialChar.error");

        // The bounds are given as strings; a name must be 1 to 18 characters long, so an empty
        // name fails as well.
        checkLength("1", "18", this.getValue("_Context.inputName"), "ascCommon",
                "Inputs.InputName.LengthGreater");
    }

}
