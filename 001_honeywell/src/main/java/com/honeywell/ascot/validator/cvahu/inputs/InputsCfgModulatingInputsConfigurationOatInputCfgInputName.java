/*
 * Controls the outdoor air temperature input name in the same way as the other input-name rules.
 * onLoad locks the name to a fixed label for certain inputSource values and enables it otherwise.
 * onFieldChange reruns onLoad and pushes an update only when the enabled state flips. validate
 * accepts letters, digits, underscore and space, at a length of 1 to 18.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationOatInputCfgInputName extends AscInputNameRules {

    public void onLoad() throws InvalidParamException {
        // Seven values lock the name: "Undefined", "C7400sTemp_0" to "C7400sTemp_4", and
        // "nviOdTemp". Any of them sets the text "Outdoor temp" and disables the field. Any other
        // source enables it and leaves the current name unchanged.
        if (!(
            (compare(getValue("inputsCfg.modulatingInputsConfiguration.oatInputCfg.inputSource"),
                "Undefined")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.oatInputCfg.inputSource"),
                "C7400sTemp_0")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.oatInputCfg.inputSource"),
                "C7400sTemp_1")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.oatInputCfg.inputSource"),
                "C7400sTemp_2")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.oatInputCfg.inputSource"),
                "C7400sTemp_3")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.oatInputCfg.inputSource"),
                "C7400sTemp_4")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.oatInputCfg.inputSource"),
                "nviOdTemp")
            == 0))) {
            enable();
        } else {
            set("_this", "Outdoor temp");
            disable();
        }
    }

    public void onFieldChange() throws Exception {
        // The state is recorded under "oatName" before onLoad can change it. The two checks below
        // then read this recorded state back.
        saveCurrentState(getFieldName(), "oatName");
        onLoad();
        // Paired with the next test, this sends updateRequestBean exactly once when the saved and
        // new enabled states disagree. When the state is unchanged, there is no call.
        if (isEnabled(null, "oatName")
            && !isEnabled("inputsCfg.modulatingInputsConfiguration.oatInputCfg.inputName", null)) {
            updateRequestBean();
        }

        if (!isEnabled(null, "oatName")
            && isEnabled("inputsCfg.modulatingInputsConfiguration.oatInputCfg.inputName", null)) {
            updateRequestBean();
        }
    }

    public void validate() throws Exception {
        // A name such as "OAT#1" is rejected because "#" is outside the allowed set. The length
        // check that follows rejects an empty name, because its lower bound is 1.
        checkString(getValue("_Context.inputName"),
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null,
            "ascCommon", "Name.specialChar.error");
        checkLength("1", "18", getValue("_Context.inputName"),
            "ascCommon", "Inputs.InputName.LengthGreater");
    }

    public InputsCfgModulatingInputsConfigurationOatInputCfgInputName(Map context) {
        super(context);
        setFieldName("inputsCfg.modulatingInputsConfiguration.oatInputCfg.inputName");
    }
}
