/*
 * Decides whether the outdoor air humidity input name is editable, from its inputSource. The
 * source values that lock it are "Undefined", the relative-humidity sensors and "nviOdHum".
 * onFieldChange saves the enabled state, reruns onLoad and calls updateRequestBean when the state
 * changed. validate limits the name to letters, digits, underscore and space, with a length of 1
 * to 18.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfgInputName extends AscInputNameRules {

    public void onLoad() throws InvalidParamException {
        // Only humidity values appear here, not the temperature sensors. So "C7400sRH_3" locks the
        // name to "Outdoor air hum", while "C7400sTemp_3" matches none of the seven values and
        // leaves it enabled.
        if (!(
            (compare(getValue("inputsCfg.modulatingInputsConfiguration.outdoorHumidityInputCfg.inputSource"),
                "Undefined")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.outdoorHumidityInputCfg.inputSource"),
                "C7400sRH_0")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.outdoorHumidityInputCfg.inputSource"),
                "C7400sRH_1")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.outdoorHumidityInputCfg.inputSource"),
                "C7400sRH_2")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.outdoorHumidityInputCfg.inputSource"),
                "C7400sRH_3")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.outdoorHumidityInputCfg.inputSource"),
                "C7400sRH_4")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.outdoorHumidityInputCfg.inputSource"),
                "nviOdHum")
            == 0))) {
            enable();
        } else {
            set("_this", "Outdoor air hum");
            disable();
        }
    }

    public void onFieldChange() throws Exception {
        // The state is saved under "outdoorHumidityName" first. Calling onLoad before this would
        // make the two checks compare the new state with itself.
        saveCurrentState(getFieldName(), "outdoorHumidityName");
        onLoad();
        // One of the two ifs fires when the enabled state changed either way. Neither fires when
        // the state stayed the same.
        if (isEnabled(null, "outdoorHumidityName")
            && !isEnabled("inputsCfg.modulatingInputsConfiguration.outdoorHumidityInputCfg.inputName", null)) {
            updateRequestBean();
        }

        if (!isEnabled(null, "outdoorHumidityName")
            && isEnabled("inputsCfg.modulatingInputsConfiguration.outdoorHumidityInputCfg.inputName", null)) {
            updateRequestBean();
        }
    }

    public void validate() throws Exception {
        // The rules are the same as for the other input names: "OA Hum_2" passes, but "OA-Hum"
        // fails and reports "Name.specialChar.error".
        checkString(getValue("_Context.inputName"),
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null,
            "ascCommon", "Name.specialChar.error");
        // An 18-character name passes, but one more character reports
        // "Inputs.InputName.LengthGreater".
        checkLength("1", "18", getValue("_Context.inputName"),
            "ascCommon", "Inputs.InputName.LengthGreater");
    }

    public InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfgInputName(Map context) {
        super(context);
        setFieldName("inputsCfg.modulatingInputsConfiguration.outdoorHumidityInputCfg.inputName");
    }
}
