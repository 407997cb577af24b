package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

/**
 * This class contains the validation rules for MainApplicationOutput in Inputs of
 * Setpoint.
 */
public class AccessoryLoopLoop2InputsSetPointMainApplicationOutput extends AscLoopInputParamRules {

	/**
	 * This is a Constructor for AccessoryLoopLoop2InputsSetPointMainApplicationOutput class. This constructor initializes this
	 * class and along with it it also initializes its parent class.
	 * @param context This is a map parameter having context for this input parameter.
	 */
    public AccessoryLoopLoop2InputsSetPointMainApplicationOutput(Map context) {
        // The field name is set right after the base constructor, so later calls act on the set
        // point main application output.
        super(context);
        setFieldName("accessoryLoop.loop2.inputs.setPoint.mainApplicationOutput");
    }

    /**
     * This onLoad method ensures that the editable status and defined status of the MainApplicationOutput of 
     * Inputs of Setpoint. It enable, disable and hide MainApplicationOutput field based on 
     * the input source.
     */
    public void onLoad() throws InvalidParamException {
        if (compare(this.getValue("accessoryLoop.loop2.inputs.setPoint.inputSource"),
                "MainApplicationOutput") == 0) {
            // This field is active only for the MainApplicationOutput source and is hidden
            // otherwise.
            this.enable();
            this.show();
            set("_this", "com.honeywell.ascot.enums.BCvahuSetpointMainAppOutEnum");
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
        // The value is reset to Undefined after every source change, so an earlier selection is
        // not kept.
        onLoad();
        set("_this", "com.honeywell.ascot.enums.BCvahuSetpointMainAppOutEnum:Undefined");
        updateRequestBean();
    }

}
