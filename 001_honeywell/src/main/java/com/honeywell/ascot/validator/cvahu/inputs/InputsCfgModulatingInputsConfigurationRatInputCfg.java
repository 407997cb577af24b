/*
 * Handles the return air temperature input. On load it writes its enum class name into
 * "_this.inputSource". When the value changes, it calls onFieldChange on both the return-air name
 * rule and the main-sensor temperature control rule. validate raises a warning when a listed
 * source is combined with return air temperature as the main control sensor.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationRatInputCfg extends AscInputRules {

    public void onLoad() throws InvalidParamException {
        set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuReturnAirTemperatureEnum");
    }

    public void valueChanged() {
        callOnAffectedFields("onFieldChange");
    }
    
    public void validate() throws InvalidParamException {
        // There are seven source values here: "UI_Custom1", "UI_Custom2" and "C7400sTemp_0" to
        // "C7400sTemp_4". Other values skip the check entirely.
        if ((compare(getValue("_Context.currentValue"), "UI_Custom1") == 0) 
            || (compare(getValue("_Context.currentValue"), "UI_Custom2") == 0) 
            || (compare(getValue("_Context.currentValue"), "C7400sTemp_0") == 0)
            || (compare(getValue("_Context.currentValue"), "C7400sTemp_1") == 0)
            || (compare(getValue("_Context.currentValue"), "C7400sTemp_2") == 0)
            || (compare(getValue("_Context.currentValue"), "C7400sTemp_3") == 0)
            || (compare(getValue("_Context.currentValue"), "C7400sTemp_4") == 0)) {
            // The warning needs both conditions. For example, "C7400sTemp_2" with
            // mainSensorTempControl "ReturnAirTemp" raises "return.air.temp.precision" as a
            // warning. The same source with any other control setting raises nothing.
            if (compare(getValue("equipmentControlCfg.mainSensorTempControl"), "ReturnAirTemp") == 0) {
                throwException("warning", "ascCommon", "return.air.temp.precision");
            }
        }
    }

    public InputsCfgModulatingInputsConfigurationRatInputCfg(Map context) {
        super(context);
        setFieldName("inputsCfg.modulatingInputsConfiguration.ratInputCfg");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRatInputCfgInputName");
        // This registration gives the main-sensor control rule, whose value validate reads, a turn
        // through callOnAffectedFields whenever this source changes.
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgMainSensorTempControl");
    }
}
