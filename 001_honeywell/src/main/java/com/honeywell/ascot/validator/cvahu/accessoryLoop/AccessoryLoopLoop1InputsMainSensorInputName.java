/*
 * Decides, from the main sensor input source, whether the loop 1 main sensor name is fixed, hidden
 * or user-editable, and checks its text.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

public class AccessoryLoopLoop1InputsMainSensorInputName extends AscLoopInputParamRules
{

    public AccessoryLoopLoop1InputsMainSensorInputName(Map context)
    {
        super(context);
        setFieldName("accessoryLoop.loop1.inputs.mainSensor.inputName");
    }

    public void onLoad()
        throws InvalidParamException
    {
        // Thirteen listed sources get the fixed name L1_Main_Sensor, shown but locked: Undefined,
        // the two free network values, and the RH and Temp values numbered 0 to 4.
        // MainApplicationOutput and SharedInput hide the name. Any other source makes it editable.
        // Example: nviFree2Mod locks the name, while an unlisted source leaves it open for the
        // user.
        if(compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "Undefined") == 0 || compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "nviFree1Mod") == 0 || compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "nviFree2Mod") == 0 || compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "C7400sRH_0") == 0 || compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "C7400sRH_1") == 0 || compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "C7400sRH_2") == 0 || compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "C7400sRH_3") == 0 || compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "C7400sRH_4") == 0 || compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "C7400sTemp_0") == 0 || compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "C7400sTemp_1") == 0 || compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "C7400sTemp_2") == 0 || compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "C7400sTemp_3") == 0 || compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "C7400sTemp_4") == 0)
        {
            show();
            disable();
            set("_this", "L1_Main_Sensor");
        } else
        if(compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "MainApplicationOutput") == 0 || compare(getValue("accessoryLoop.loop1.inputs.mainSensor.inputSource"), "SharedInput") == 0)
        {
            hide();
            disable();
        } else
        {
            show();
            enable();
        }
    }

    public void onFieldChange()
        throws Exception
    {
        // Snapshot of this field, stored under inputName before onLoad can overwrite the value
        // with the fixed name.
        saveCurrentState(getFieldName(), "inputName");
        onLoad();
        updateRequestBean();
    }

    public void validate()
        throws Exception
    {
        // Allows only ASCII letters, digits, underscore and space, with length bounds 1 and 18.
        // Example: "Main Sensor_1" passes and "Main-Sensor" fails.
        checkString(getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon", "Name.specialChar.error");
        checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");
    }
}
