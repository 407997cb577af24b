/*
 * Decides whether the monitor sensor's input name can be edited, and checks the name typed in.
 * onLoad reads the monitor sensor's inputSource and either leaves the name editable or fixes it to
 * a label and disables it. onFieldChange reruns onLoad and calls updateRequestBean when the
 * enabled state has changed. validate limits the name's characters and length. The constructor
 * binds the class to the inputName path that the enabled-state checks also read.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationMonitorSensorInputCfgInputName extends AscInputNameRules {

    /**
     * The name stays editable only when inputSource matches none of the eleven listed values:
     * "Undefined", "C7400sTemp_0" to "_4" and "C7400sRH_0" to "_4". For example, "C7400sRH_2"
     * matches, so the name becomes "Monitor sensor" and is disabled. "UI_Custom1" matches nothing,
     * so the name stays enabled and keeps its text.
     */
    public void onLoad() throws InvalidParamException {
        if (!(
            (compare(getValue("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg.inputSource"),
                "Undefined")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg.inputSource"),
                "C7400sTemp_0")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg.inputSource"),
                "C7400sTemp_1")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg.inputSource"),
                "C7400sTemp_2")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg.inputSource"),
                "C7400sTemp_3")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg.inputSource"),
                "C7400sTemp_4")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg.inputSource"),
                "C7400sRH_0")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg.inputSource"),
                "C7400sRH_1")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg.inputSource"),
                "C7400sRH_2")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg.inputSource"),
                "C7400sRH_3")
            == 0)
            || (compare(getValue("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg.inputSource"),
                "C7400sRH_4")
            == 0))) {
            enable();
        } else {
            set("_this", "Monitor sensor");
            disable();
        }
    }

    public void onFieldChange() throws Exception {
        // The state is saved under "monitorSensorName" before onLoad runs, so the checks below
        // compare the state from before this recompute with the one onLoad leaves.
        saveCurrentState(getFieldName(), "monitorSensorName");
        onLoad();
        // Taken together, the two tests call updateRequestBean only when the saved and current
        // enabled states differ, in either direction. When they agree, nothing is sent.
        if (isEnabled(null, "monitorSensorName")
            && !isEnabled("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg.inputName", null)) {
            updateRequestBean();
        }

        if (!isEnabled(null, "monitorSensorName")
            && isEnabled("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg.inputName", null)) {
            updateRequestBean();
        }
    }

    public void validate() throws Exception {
        // Only ASCII letters, digits, underscore and space are allowed. "Zone Temp_1" passes,
        // while "Zone-Temp" fails on the hyphen and reports "Name.specialChar.error" from
        // "ascCommon".
        checkString(getValue("_Context.inputName"),
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null,
            "ascCommon", "Name.specialChar.error");
        // The bounds 1 and 18 are passed as strings. A 19-character name is out of range and
        // reports "Inputs.InputName.LengthGreater".
        checkLength("1", "18", getValue("_Context.inputName"),
            "ascCommon", "Inputs.InputName.LengthGreater");
    }
    
    public InputsCfgModulatingInputsConfigurationMonitorSensorInputCfgInputName(Map context) {
        super(context);
        setFieldName("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg.inputName");
    }
}
