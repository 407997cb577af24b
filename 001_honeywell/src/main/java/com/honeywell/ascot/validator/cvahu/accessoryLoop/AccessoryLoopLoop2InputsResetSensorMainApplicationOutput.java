package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

/**
 * This class contains the validation rules for MainApplicationOutput in Inputs of
 * Reset Sensor.
 */
public class AccessoryLoopLoop2InputsResetSensorMainApplicationOutput extends AscLoopInputParamRules {

	/**
	 * This is a Constructor for AccessoryLoopLoop2InputsResetSensorMainApplicationOutput class. This constructor initializes this
	 * class and along with it it also initializes its parent class.
	 * @param context This is a map parameter having context for this input parameter.
	 */
    public AccessoryLoopLoop2InputsResetSensorMainApplicationOutput(Map context) {
        // The field name is set right after the base constructor, so later getValue and set calls
        // act on the main application output field.
        super(context);
        setFieldName("accessoryLoop.loop2.inputs.resetSensor.mainApplicationOutput");
    }

    /**
     * This onLoad method ensures that the editable status and defined status of the MainApplicationOutput of 
     * Inputs of Reset Sensor. It enable, disable and hide MainApplicationOutput field based on 
     * the input source.
     */
    public void onLoad() throws InvalidParamException {
        if (compare(this.getValue("accessoryLoop.loop2.inputs.resetSensor.inputSource"),
                "MainApplicationOutput") == 0) {
            // This field is used only when the source is MainApplicationOutput; with any other
            // source it is disabled and hidden.
            this.enable();
            this.show();
            set("_this", "com.honeywell.ascot.enums.BCvahuResetSensorMainAppOutputEnum");
        } else {
            this.disable();
            this.hide();
        }

    }

    /**
     * This onFieldChange method calls the onLoad method and it update the request
     * bean.
     * @throws Exception This method throws Exception.
     */
    public void onFieldChange() throws Exception {
        // The value is reset to Undefined after onLoad on every source change, so a choice made
        // for an earlier source does not carry over.
        onLoad();
        set("_this", "com.honeywell.ascot.enums.BCvahuResetSensorMainAppOutputEnum:Undefined");
        updateRequestBean();
    }

}
