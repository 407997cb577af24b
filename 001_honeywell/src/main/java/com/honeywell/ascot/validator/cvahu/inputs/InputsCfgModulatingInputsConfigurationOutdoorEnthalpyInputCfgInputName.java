/*
 * Enables or locks the outdoor air enthalpy input name, based only on whether its inputSource is
 * "Undefined". onFieldChange saves the prior state, reruns onLoad and calls updateRequestBean on a
 * change. validate checks the allowed characters and a length of 1 to 18.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfgInputName extends AscInputNameRules {

    public void onLoad() throws InvalidParamException {
        // Unlike the other name rules, only "Undefined" locks this field, to "Outdoor air enth".
        // Any sensor value, such as "C7400sTemp_0", leaves it enabled.
        if ((compare(getValue("inputsCfg.modulatingInputsConfiguration.outdoorEnthalpyInputCfg.inputSource"),
            "Undefined")
            == 0)) {
            set("_this", "Outdoor air enth");
            disable();
        } else {
            enable();
        }
    }

    public void onFieldChange() throws Exception {
        // The key "outdoorEnthalpyName" must be saved before onLoad so the comparison below sees
        // the earlier state.
        saveCurrentState(getFieldName(), "outdoorEnthalpyName");
        onLoad();
        // The two tests together call updateRequestBean only when the enabled state flipped.
        if (isEnabled(null, "outdoorEnthalpyName")
            && !isEnabled("inputsCfg.modulatingInputsConfiguration.outdoorEnthalpyInputCfg.inputName", null)) {
            updateRequestBean();
        }

        if (!isEnabled(null, "outdoorEnthalpyName")
            && isEnabled("inputsCfg.modulatingInputsConfiguration.outdoorEnthalpyInputCfg.inputName", null)) {
            updateRequestBean();
        }
    }

    public void validate() throws Exception {
        // "Enth_1" passes both checks, while "Enth.1" fails on the dot.
        checkString(getValue("_Context.inputName"),
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null,
            "ascCommon", "Name.specialChar.error");
        checkLength("1", "18", getValue("_Context.inputName"),
            "ascCommon", "Inputs.InputName.LengthGreater");
    }

    public InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfgInputName(Map context) {
        super(context);
        setFieldName("inputsCfg.modulatingInputsConfiguration.outdoorEnthalpyInputCfg.inputName");
    }
}
