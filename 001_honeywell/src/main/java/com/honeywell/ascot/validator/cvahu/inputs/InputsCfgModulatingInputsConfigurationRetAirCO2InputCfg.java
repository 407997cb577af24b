/*
 * Writes the return air CO2 enum class name into "_this.inputSource" on load. When the value
 * changes, it calls onFieldChange on the return-air CO2 name rule and on the economizer IAQ
 * control type rule, both registered in the constructor.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationRetAirCO2InputCfg extends AscInputRules {

    public void onLoad() throws InvalidParamException {
        set("_this.inputSource", "com.honeywell.ascot.enums.BReturnAirCO2");
    }

    public void valueChanged() {
        callOnAffectedFields("onFieldChange");
    }
    
    public InputsCfgModulatingInputsConfigurationRetAirCO2InputCfg(Map context) {
        super(context);
        setFieldName("inputsCfg.modulatingInputsConfiguration.retAirCO2InputCfg");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirCO2InputCfgInputName");
        // Registering this class makes a change of CO2 source reach the economizer's IAQ control
        // type rule as well as the name rule.
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgIaqControlType");
    }
}
