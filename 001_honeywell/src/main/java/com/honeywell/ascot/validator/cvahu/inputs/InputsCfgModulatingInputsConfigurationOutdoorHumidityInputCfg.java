/*
 * Writes the outdoor air humidity enum class name into "_this.inputSource" on load. When the value
 * changes, it forwards an onFieldChange call to the outdoor-humidity input-name rule added in the
 * constructor, which recomputes that name's enabled state.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfg extends AscInputRules {

    public void onLoad() throws InvalidParamException {
        set("_this.inputSource", "com.honeywell.ascot.enums.BOutdoorAirHumidity");
    }

    public void valueChanged() {
        // Only the outdoor humidity name rule is registered, so it is the only class asked to run
        // onFieldChange here.
        callOnAffectedFields("onFieldChange");
    }
    
    public InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfg(Map context) {
        super(context);
        setFieldName("inputsCfg.modulatingInputsConfiguration.outdoorHumidityInputCfg");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfgInputName");
    }
}
