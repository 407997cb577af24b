/*
 * Writes the outdoor air enthalpy enum class name into "_this.inputSource" on load. When the value
 * changes, it asks the outdoor-enthalpy input-name rule to rerun onFieldChange, so that rule can
 * re-decide whether its name field is editable.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfg extends AscInputRules {

    public void onLoad() throws InvalidParamException {
        set("_this.inputSource", "com.honeywell.ascot.enums.BOutdoorAirEnthalpy");
    }

    public void valueChanged() {
        // The only affected class is the one registered in the constructor, and its onFieldChange
        // reruns its own onLoad.
        callOnAffectedFields("onFieldChange");
    }
    
    public InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfg(Map context) {
        super(context);
        setFieldName("inputsCfg.modulatingInputsConfiguration.outdoorEnthalpyInputCfg");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfgInputName");
    }
}
