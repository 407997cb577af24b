/*
 * Keeps the main temperature-control sensor choice consistent with which temperature inputs are
 * configured. onLoad picks the value and disables the field when either the return-air or the
 * space-temperature input is Undefined. onFieldChange snapshots the field, reruns onLoad and flags
 * the field and step as modified when the outcome changes. validate raises a warning when the
 * chosen sensor's input source is in a fixed list.
 */
package com.honeywell.ascot.validator.cvahu.equipmentControl;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for Main sensor enums.
 */
public class EquipmentControlCfgMainSensorTempControl extends AscFieldRules {

    /**
     * Method called on load of the field
     */
    public void onLoad() throws InvalidParamException {
        // If both inputs are Undefined this branch is taken first, so the field is disabled and
        // set to SpaceTemp.
        if (compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"), "Undefined") == 0) {
            disable();
            set("_this", "com.honeywell.ascot.enums.BCvahuMainSensorEnum:SpaceTemp");
        } else if (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "Undefined") == 0) {
            disable();
            set("_this", "com.honeywell.ascot.enums.BCvahuMainSensorEnum:ReturnAirTemp");
        } else {
            // With both inputs defined the user may choose, and the value is set to the enum type
            // name with no member suffix.
            enable();
            set("_this", "com.honeywell.ascot.enums.BCvahuMainSensorEnum");
        }
    }

    /**
     * Method called on lost focus of field
     */
    public void onFieldChange() throws Exception {
        // The snapshot must be taken before onLoad, which may overwrite _this; otherwise the
        // comparison below would never see a change.
        saveCurrentState(getFieldName(), "mainSensor");
        onLoad();
        updateRequestBean();
        // This branch runs when the snapshot shows the field disabled and the field now reports
        // enabled; the literal field name here and below must match the one set in the
        // constructor.
        if (!isEnabled(null, "mainSensor") && isEnabled("equipmentControlCfg.mainSensorTempControl", null)) {
            addToModifiedParamsList("_this");
            set("equipmentControlCfg.isStepModified", "true");
        }
        if (compare(getValue("_this"), restoreState("mainSensor")) != 0) {
            addToModifiedParamsList("_this");
            // A value forced by onLoad while the field is disabled is still recorded as modified,
            // but the step is marked modified only when the field is enabled.
            if (isEnabled("equipmentControlCfg.mainSensorTempControl", null))
                set("equipmentControlCfg.isStepModified", "true");
        }
    }

    /**
     * Validation rules for Return air temp and space temperature
     */
    public void validate() throws InvalidParamException {
        // Both checks only raise a warning-level exception, and any other current value passes
        // without a check.
        if (compare(getValue("_Context.currentValue"), "SpaceTemp") == 0) {
            if (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "UI_Custom1") == 0
                    || compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"),
                            "UI_Custom2") == 0) {
                throwException("warning", "ascCommon", "space.temp.precision");
            }
        } else if (compare(getValue("_Context.currentValue"), "ReturnAirTemp") == 0) {
            if (compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"), "UI_Custom1") == 0
                    || compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"),
                            "UI_Custom2") == 0
                    || compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"),
                            "C7400sTemp_0") == 0
                    || compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"),
                            "C7400sTemp_1") == 0
                    || compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"),
                            "C7400sTemp_2") == 0
                    || compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"),
                            "C7400sTemp_3") == 0
                    || compare(getValue("inputsCfg.modulatingInputsConfiguration.ratInputCfg.inputSource"),
                            "C7400sTemp_4") == 0) {
                throwException("warning", "ascCommon", "return.air.temp.precision");
            }
        }
    }

    public EquipmentControlCfgMainSensorTempControl(Map params) {
        super(params);
        setFieldName("equipmentControlCfg.mainSensorTempControl");
    }

}
