/*
 * On load, writes a fully qualified enum class name into this outdoor air temperature input's
 * "_this.inputSource". When the value changes, it calls onFieldChange on the outdoor-temperature
 * input-name rule registered in the constructor, which recomputes whether that name is editable.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationOatInputCfg extends AscInputRules {

    public void onLoad() throws InvalidParamException {
        set("_this.inputSource", "com.honeywell.ascot.enums.BOutdoorAirTemperature");
    }

    public void valueChanged() {
        // Runs onFieldChange on each class added with addAffectedFieldName; here that is only the
        // outdoor temperature name rule, which defines that method.
        callOnAffectedFields("onFieldChange");
    }
    
    public InputsCfgModulatingInputsConfigurationOatInputCfg(Map context) {
        super(context);
        setFieldName("inputsCfg.modulatingInputsConfiguration.oatInputCfg");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOatInputCfgInputName");
    }
}
