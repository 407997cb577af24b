/*
 * Locks or unlocks the return air temperature input name, depending on the return air input's
 * source. onFieldChange reruns onLoad between saving and comparing the enabled state, and calls
 * updateRequestBean only on a change. validate checks the name's characters and its 1 to 18
 * length.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationRatInputCfgInputName extends AscInputNameRules {

    public void onLoad() throws InvalidParamException {
        // "Undefined", "C7400sTemp_0" to "C7400sTemp_4" and "nviReturnAirTemp" lock the name to
        // "Return air temp". A source such as "UI_Custom1" keeps it enabled, even though the
        // parent rule warns about that value in some settings.
        if (!(
            (compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"),
                "Undefined")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"),
                "C7400sTemp_0")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"),
                "C7400sTemp_1")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"),
                "C7400sTemp_2")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"),
                "C7400sTemp_3")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"),
                "C7400sTemp_4")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"),
                "nviReturnAirTemp")
            == 0))) {
            enable();
        } else {
            set("_this", "Return air temp");
            disable();
        }
    }

    public void onFieldChange() throws Exception {
        // The state is saved under "ratName" before onLoad, so the state from before the change
        // can still be read below.
        saveCurrentState(getFieldName(), "ratName");
        onLoad();
        // Together with the next if, this calls updateRequestBean once when the saved and current
        // enabled states differ. It never calls it twice, because the two conditions exclude each
        // other.
        if (isEnabled(null, "ratName")
            && !isEnabled("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputName", null)) {
            updateRequestBean();
        }

        if (!isEnabled(null, "ratName")
            && isEnabled("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputName", null)) {
            updateRequestBean();
        }
    }

    public void validate() throws Exception {
        // Characters are limited to letters, digits, underscore and space. "RAT 1" passes, while
        // "RAT/1" is rejected.
        checkString(getValue("_Context.inputName"),
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null,
            "ascCommon", "Name.specialChar.error");
        checkLength("1", "18", getValue("_Context.inputName"),
            "ascCommon", "Inputs.InputName.LengthGreater");
    }

    public InputsCfgModulatingInputsConfigurationRatInputCfgInputName(Map context) {
        super(context);
        setFieldName("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputName");
    }
}
