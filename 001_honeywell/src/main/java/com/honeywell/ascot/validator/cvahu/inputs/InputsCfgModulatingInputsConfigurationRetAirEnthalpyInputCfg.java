/*
 * Writes the return air enthalpy enum class name into "_this.inputSource" on load. When the value
 * changes, it calls onFieldChange on the return-air enthalpy input-name class registered in the
 * constructor, so that name's enabled state can follow the new source.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfg extends AscInputRules {

    public void onLoad() throws InvalidParamException {
        set("_this.inputSource", "com.honeywell.ascot.enums.BReturnAirEnthalpy");
    }

    public void valueChanged() {
        // The only affected class is the enthalpy name rule added in the constructor below.
        callOnAffectedFields("onFieldChange");
    }

    public InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfg(Map context) {
        super(context);
        setFieldName("inputsCfg.modulatingInputsConfiguration.retAirEnthalpyInputCfg");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfgInputName");
    }
}
