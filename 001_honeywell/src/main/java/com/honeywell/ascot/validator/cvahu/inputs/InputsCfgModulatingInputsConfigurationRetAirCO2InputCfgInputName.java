/*
 * Enables or locks the return air CO2 input name from its inputSource. Only two values lock it.
 * onFieldChange compares the enabled state saved before onLoad with the state after it, and calls
 * updateRequestBean when they differ. validate checks the name's characters and its 1 to 18
 * length.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationRetAirCO2InputCfgInputName extends AscInputNameRules {

    public void onLoad() throws InvalidParamException {
        // Only "Undefined" and "nviReturnAirCO2" lock the name to "Return air CO2". Every other
        // source, including any sensor value, leaves it editable.
        if (!(
            (compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirCO2InputCfg.inputSource"),
                "Undefined")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirCO2InputCfg.inputSource"),
                "nviReturnAirCO2")
            == 0))) {
            enable();
        } else {
            set("_this", "Return air CO2");
            disable();
        }
    }

    public void onFieldChange() throws Exception {
        // The state is saved under "retAirCO2Name" ahead of onLoad, so the checks below can spot a
        // change.
        saveCurrentState(getFieldName(), "retAirCO2Name");
        onLoad();
        // With the following if, updateRequestBean runs only when the enabled state actually
        // changed.
        if (isEnabled(null, "retAirCO2Name")
            && !isEnabled("inputsCfg.modulatingInputsConfiguration.retAirCO2InputCfg.inputName", null)) {
            updateRequestBean();
        }

        if (!isEnabled(null, "retAirCO2Name")
            && isEnabled("inputsCfg.modulatingInputsConfiguration.retAirCO2InputCfg.inputName", null)) {
            updateRequestBean();
        }
    }

    public void validate() throws Exception {
        // "CO2_Ret" passes, while "CO2%" fails on "%". An empty name then fails the length check,
        // whose lower bound is 1.
        checkString(getValue("_Context.inputName"),
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null,
            "ascCommon", "Name.specialChar.error");
        checkLength("1", "18", getValue("_Context.inputName"),
            "ascCommon", "Inputs.InputName.LengthGreater");
    }

    public InputsCfgModulatingInputsConfigurationRetAirCO2InputCfgInputName(Map context) {
        super(context);
        setFieldName("inputsCfg.modulatingInputsConfiguration.retAirCO2InputCfg.inputName");
    }
}
